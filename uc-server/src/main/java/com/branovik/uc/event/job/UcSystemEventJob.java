package com.branovik.uc.event.job;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.jms.producer.JmsProducer;
import com.branovik.uc.event.constants.EventConstants;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.model.UcSystemEventTask;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class UcSystemEventJob {
    Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 消息订阅
     */
    @XxlJob(EventConstants.UC_SYSTEM_EVENT_JOB)
    @Transactional
    public ReturnT<String> sendEventTasks(String param) throws Exception {
        // Beans are looked up through AppUtil on each run rather than injected.
        final UcSystemEventTaskManager ucSystemEventTaskManager = AppUtil.getBean(UcSystemEventTaskManager.class);
        // 查询待处理和处理失败（重试）的事件任务
        final List<UcSystemEventTask> ucSystemEventTasks = ucSystemEventTaskManager.list(Wrappers.<UcSystemEventTask>lambdaQuery()
                .in(UcSystemEventTask::getStatus, EventConstants.EVENT_TASK_STATUS_PENDING, EventConstants.EVENT_TASK_STATUS_FAIL));
        // Pending and failed tasks are sent; tasks already handed on (handle) are not sent again.
        // Their status becomes handle in one update before they are sent, so a receipt that comes
        // back while the job runs is written after it, not overwritten by it.
        // 更新状态
        ucSystemEventTaskManager.updateStatus(EventConstants.EVENT_TASK_STATUS_HANDLE, ucSystemEventTasks.stream().map(UcSystemEventTask::getId).collect(Collectors.joining(",")));
        for (UcSystemEventTask ucSystemEventTask : ucSystemEventTasks) {
            // 改造队列名称
            final String currentTenantCode = AppUtil.getBean(BaseContext.class).getCurrentTenantCode();
            // 获取SystemCode
            final String systemCode = ucSystemEventTask.getSystemCode();
            // The queued copy carries systemCode_tenantCode, e.g. "crm" under tenant "t1" becomes
            // "crm_t1". Only status is written back, so this change is not persisted.
            ucSystemEventTask.setSystemCode(systemCode + "_" + currentTenantCode);

            // 将消息推送到消息订阅者 消息队列
            final JmsProducer jmsProducer = AppUtil.getBean(JmsProducer.class);
            // All tasks go to the single queue named by EVENT_TASK_QUEUE_NAME.
            jmsProducer.sendToQueue(ucSystemEventTask, EventConstants.EVENT_TASK_QUEUE_NAME);

        }

        return ReturnT.SUCCESS;
    }
}
