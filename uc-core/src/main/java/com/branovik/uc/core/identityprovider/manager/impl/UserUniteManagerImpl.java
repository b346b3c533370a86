/*
 * Records which external user id each user is bound to on a given platform type. updateByUserId
 * checks who holds an external id before writing, so each external id is bound to at most one user
 * per type. The list lookups convert rows to UserUniteVO, and the account lookup resolves accounts
 * to user ids before reusing the id lookup.
 */
package com.branovik.uc.core.identityprovider.manager.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.identityprovider.dao.UserUniteDao;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.UserUniteUpdateVO;
import com.branovik.uc.core.identityprovider.vo.UserUniteVO;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.model.User;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户与外部通讯录关系
 */
@Service("userUniteManager")
public class UserUniteManagerImpl extends BaseManagerImpl<UserUniteDao, UserUnite> implements UserUniteManager {
    @Resource
    private UserManager userManager;

    @Override
    public UserUnite getByUniteUserId(String uniteUserId, String type) {
        // Uses one(), relying on each external id being bound at most once per type, which
        // updateByUserId enforces.
        return lambdaQuery().eq(UserUnite::getUniteUserId, uniteUserId).eq(UserUnite::getType, type).one();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateByUserId(UserUniteUpdateVO updateVO) {
        if (userManager.get(updateVO.getUserId()) == null) {
            throw new BaseException("用户不存在");
        }
        UserUnite unite = lambdaQuery().eq(UserUnite::getUserId, updateVO.getUserId()).eq(UserUnite::getType, updateVO.getType()).one();
        // A blank external id unbinds: the user's row for this type is deleted, and if there is no
        // row the call does nothing.
        if (StrUtil.isBlank(updateVO.getUniteUserId())) {
            if (unite != null) {
                removeById(unite.getId());
            }
            return;
        }
        UserUnite bound = getByUniteUserId(updateVO.getUniteUserId(), updateVO.getType());
        // Binding an id to the user that already holds it passes, so repeating a call changes
        // nothing. Any other holder aborts the call before a write.
        if (bound != null && !bound.getUserId().equals(updateVO.getUserId())) {
            throw new BaseException("该外部用户已绑定其他用户");
        }
        // If the user already has a row, that row is updated, so the user keeps one row per type;
        // changing a binding from a to b rewrites the same row.
        if (unite == null) {
            unite = new UserUnite();
            unite.setUserId(updateVO.getUserId());
            unite.setType(updateVO.getType());
        }
        unite.setUniteUserId(updateVO.getUniteUserId());
        saveOrUpdate(unite);
    }

    @Override
    public List<UserUniteVO> getByUserIds(List<String> userIds, String type) {
        if (CollUtil.isEmpty(userIds)) {
            return new ArrayList<>();
        }
        return lambdaQuery().in(UserUnite::getUserId, userIds).eq(UserUnite::getType, type).list().stream()
                .map(unite -> unite.copyProperties(UserUniteVO.class)).collect(Collectors.toList());
    }

    @Override
    public List<UserUniteVO> getByUserAccounts(List<String> accounts, String type) {
        if (CollUtil.isEmpty(accounts)) {
            return new ArrayList<>();
        }
        // Accounts with no user are dropped; if none match, getByUserIds receives an empty list
        // and returns an empty list.
        List<String> userIds = userManager.lambdaQuery().in(User::getAccount, accounts).list().stream()
                .map(User::getId).collect(Collectors.toList());
        return getByUserIds(userIds, type);
    }
}
