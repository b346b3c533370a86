/*
 * Keeps, for the current user and a type, the ids that user recently picked. addLog deletes any
 * rows for the given ids and inserts them again as fresh rows, getLogIds lists them newest first,
 * and removeSixMonthBefore purges rows older than six months for all users.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.collection.CollUtil;

import com.branovik.base.core.context.BaseContext;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.UserSelectorLogDao;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.user.model.UserSelectorLog;

import jakarta.annotation.Resource;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户选择记录 业务实现类
 */
@Service("userSelectorLogManager")
public class UserSelectorLogManagerImpl extends BaseManagerImpl<UserSelectorLogDao, UserSelectorLog> implements UserSelectorLogManager {

    /**
     * Supplies the current user id; addLog and getLogIds scope every read and write by it.
     */
    @Resource
    BaseContext baseContext;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addLog(String type, List<String> logIds) {
        if (CollUtil.isEmpty(logIds)) {
            return;
        }
        String userId = baseContext.getCurrentUserId();
        // Deleting before inserting avoids a second row for an id already logged; an id repeated
        // within logIds is collapsed by distinct below.
        lambdaUpdate().eq(UserSelectorLog::getUserId, userId).eq(UserSelectorLog::getType, type)
                .in(UserSelectorLog::getLogId, logIds).remove();
        saveBatch(logIds.stream().distinct().map(logId -> {
            UserSelectorLog log = new UserSelectorLog();
            log.setUserId(userId);
            log.setType(type);
            log.setLogId(logId);
            return log;
        }).collect(Collectors.toList()));
    }

    @Override
    public void removeSixMonthBefore() {
        // minusMonths clamps the day, so a call on the 31st uses the last day of the month six
        // back when that month is shorter; rows of every user are affected.
        lambdaUpdate().lt(UserSelectorLog::getCreatedTime, LocalDateTime.now().minusMonths(6)).remove();
    }

    /**
     * Returns every logged id for the current user and type with no limit; a type with no rows
     * gives an empty list.
     */
    @Override
    public List<String> getLogIds(String type) {
        // 同一秒内的记录按 id（随时间递增）区分先后
        return lambdaQuery().eq(UserSelectorLog::getUserId, baseContext.getCurrentUserId()).eq(UserSelectorLog::getType, type)
                .orderByDesc(UserSelectorLog::getCreatedTime).orderByDesc(UserSelectorLog::getId).list()
                .stream().map(UserSelectorLog::getLogId).collect(Collectors.toList());
    }
}
