/*
 * Maintains user-to-shift-rule rows so each saved user ends up with one row. saveShiftUser removes
 * duplicate users (the last entry wins), deletes all existing rows for those users, and inserts
 * the kept entries in one transaction. Removal is limited to one rule, and the lookup returns the
 * first rule id found.
 */
package com.branovik.uc.core.shift.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.shift.dao.ShiftUserDao;
import com.branovik.uc.core.shift.manager.ShiftUserManager;
import com.branovik.uc.core.shift.model.ShiftUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class ShiftUserManagerImpl extends BaseManagerImpl<ShiftUserDao, ShiftUser> implements ShiftUserManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveShiftUser(List<ShiftUser> shiftUsers) {
        // LinkedHashMap keeps input order; for input (A,u1),(B,u1), the key keeps its first place
        // but the B entry is the one saved.
        Map<String, ShiftUser> byUser = new LinkedHashMap<>();
        for (ShiftUser shiftUser : shiftUsers) {
            // Entries with a blank user id are dropped; if all are dropped, nothing is deleted or
            // saved.
            if (StringUtils.hasText(shiftUser.getUserId())) {
                byUser.put(shiftUser.getUserId(), shiftUser);
            }
        }
        if (byUser.isEmpty()) {
            return;
        }
        // Deleting before inserting keeps a user from ending up in two rules; rollbackFor
        // Exception undoes the delete if the insert fails.
        lambdaUpdate().in(ShiftUser::getUserId, byUser.keySet()).remove();
        saveBatch(new ArrayList<>(byUser.values()));
    }

    @Override
    public void removeByUserIds(String shiftId, List<String> userIds) {
        // A null or empty list changes nothing.
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        // Only rows of the given rule are removed; the same users' rows under other rules stay.
        lambdaUpdate().eq(ShiftUser::getShiftId, shiftId).in(ShiftUser::getUserId, userIds).remove();
    }

    @Override
    public String getShiftIdByUserId(String userId) {
        // If several rows exist for the user, the first one listed is used.
        return lambdaQuery().eq(ShiftUser::getUserId, userId).list().stream().map(ShiftUser::getShiftId)
                .findFirst().orElse(null);
    }
}
