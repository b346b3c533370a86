/*
 * Manager contract for event task rows: setting the status of tasks by id, and creating tasks for
 * an event.
 */
package com.branovik.uc.event.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.model.UcSystemEventTask;

/**
 * <p>
 * 系统事件任务表 业务接口
 * </p>
 */
public interface UcSystemEventTaskManager  extends BaseManager<UcSystemEventTask> {


    /**
     * UcSystemEventJob passes several task ids joined by commas as id, e.g. "1,2".
     */
    CommonResult<String> updateStatus(String status, String id);

    /**
     * 为订阅了该事件的每个系统生成一条待处理的事件任务，data 为事件内容
     */
    void addEventTasks(UcEventTypeEnum eventType, Object data);
}
