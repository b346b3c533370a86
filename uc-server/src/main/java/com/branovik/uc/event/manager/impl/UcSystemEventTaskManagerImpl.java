/*
 * Stores one task row per system subscribed to an event type, and sets task statuses in bulk for
 * UcSystemEventJob. addEventTasks matches subscription details by event code, resolves each
 * distinct subscribing system and saves a task whose JSON body uses the EventConstants field
 * names. For event codes not ending in _delete it also publishes an UpdateOrgUserEvent through
 * publishChange, which defers it to after commit when transaction synchronization is active.
 */
package com.branovik.uc.event.manager.impl;

import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.constants.EventConstants;
import com.branovik.uc.event.dao.UcSystemEventTaskDao;
import com.branovik.uc.event.manager.UcSystemEventDetailManager;
import com.branovik.uc.event.manager.UcSystemEventManager;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.model.UcSystemEvent;
import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.listener.UpdateOrgUserEvent;
import com.branovik.uc.listener.UpdateOrgUserEventSource;

import jakarta.annotation.Resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * <p>
 * 系统事件任务表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventTaskManager")
public class UcSystemEventTaskManagerImpl extends BaseManagerImpl<UcSystemEventTaskDao, UcSystemEventTask> implements UcSystemEventTaskManager {
    @Resource
    UcSystemEventManager ucSystemEventManager;
    @Resource
    UcSystemEventDetailManager ucSystemEventDetailManager;
    @Resource
    BaseContext baseContext;
    @Resource
    ApplicationEventPublisher applicationEventPublisher;

    @Override
    public CommonResult<String> updateStatus(String status, String id) {
        // id is split on commas, e.g. "1,2,3" updates three rows; only the status column is set.
        // An empty id gives one empty id that matches no row.
        boolean update = update(Wrappers.<UcSystemEventTask>lambdaUpdate().in(UcSystemEventTask::getId, List.of(id.split(","))).set(UcSystemEventTask::getStatus ,status));
        // Error is returned when no row was updated.
        return update?CommonResult.success("更新成功"):CommonResult.error("更新失败");
    }

    @Override
    public void addEventTasks(UcEventTypeEnum eventType, Object data) {
        // Codes ending in _delete publish no change event. For the others, the text before the
        // first underscore becomes the source type, e.g. "user_update" gives "user".
        if (!eventType.getCode().endsWith("_delete")) {
            publishChange(new UpdateOrgUserEvent(new UpdateOrgUserEventSource(eventType.getCode().split("_")[0], data)));
        }
        // Subscriptions are found by exact match of the detail's event name against the event
        // code.
        List<UcSystemEventDetail> details = ucSystemEventDetailManager.list(Wrappers.<UcSystemEventDetail>lambdaQuery().eq(UcSystemEventDetail::getEventName, eventType.getCode()));
        // distinct keeps one task per system even when several detail rows for this event point at
        // the same system.
        for (String systemEventId : details.stream().map(UcSystemEventDetail::getSystemEventId).distinct().toList()) {
            UcSystemEvent ucSystemEvent = ucSystemEventManager.getById(systemEventId);
            // A detail whose system record no longer exists produces no task.
            if (ucSystemEvent == null) {
                continue;
            }
            // 事件编号即任务主键，订阅系统回执时带回
            String id = IdUtil.getSnowflakeNextIdStr();
            // LinkedHashMap keeps the fields in insertion order in the serialized JSON.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put(EventConstants.EVENT_ID, id);
            params.put(EventConstants.EVENT_TYPE, eventType.getCode());
            params.put(EventConstants.EVENT_TIME, System.currentTimeMillis());
            // The tenant is taken from the calling context at creation time, not from the system
            // record.
            params.put(EventConstants.EVENT_TENANT_ID, baseContext.getCurrentTenantCode());
            params.put(EventConstants.EVENT_DATA, data);
            // The task copies the system's code, name, callback URL and retry interval, so later
            // edits to the system do not change tasks already saved.
            UcSystemEventTask task = new UcSystemEventTask().getDefault(eventType.getCode(), ucSystemEvent.getSystemCode(), JsonUtil.toJsonString(params));
            task.setId(id);
            task.setSystemEventId(ucSystemEvent.getId());
            task.setSystemName(ucSystemEvent.getSystemName());
            task.setCallbackUrl(ucSystemEvent.getCallbackUrl());
            task.setRetryInterval(ucSystemEvent.getRetryInterval());
            save(task);
        }
    }

    /**
     * 用户、组织、岗位、职务的新增与修改交给变更推送（UpdateOrgUserEventListener），有事务时在提交后
     */
    private void publishChange(UpdateOrgUserEvent event) {
        // Without an active synchronization there is no commit to wait for, so listeners run at
        // once.
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            applicationEventPublisher.publishEvent(event);
            return;
        }
        // afterCommit runs only when the surrounding transaction commits, so a rolled-back change
        // publishes no event.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                applicationEventPublisher.publishEvent(event);
            }
        });
    }
}
