package com.branovik.uc.event.constants;

/**
 * Task status values are pending, handle, success and fail. UcSystemEventJob moves the tasks it
 * picks up to handle before it queues them.
 */
public interface EventConstants {

    /**
     * 事件任务状态：待处理
     */
    public  static final String EVENT_TASK_STATUS_PENDING = "pending";


    /**
     * 事件任务状态：处理中
     */
    public  static final  String EVENT_TASK_STATUS_HANDLE = "handle";

    /**
     * 事件任务状态：处理成功
     */
    public  static final  String EVENT_TASK_STATUS_SUCCESS = "success";

    /**
     * 事件任务状态：处理失败
     */
    public  static final  String EVENT_TASK_STATUS_FAIL = "fail";

    /**
     * 消息队列名称
     */
    public static final String EVENT_TASK_QUEUE_NAME = "uc.event.queue";


    /**
     * 定时任务标识
     */
    public static final String UC_SYSTEM_EVENT_JOB = "UcSystemEventJob";

    /**
     * jsonObject key值
     */
    public static final String EVENT_ID = "eventId";

    /**
     * Field names in the event JSON object, alongside EVENT_ID. Renaming a value renames that JSON
     * field for every producer and reader.
     */
    public static final String EVENT_TIME = "eventBornTime";

    public static final String EVENT_CORP_ID = "eventCorpId";

    public static final String EVENT_APP_ID = "eventUnifiedAppId";

    public static final String EVENT_TYPE = "eventType";

    public static final String EVENT_TENANT_ID = "eventTenantId";

    public static final String EVENT_STATUS = "status";

    public static final String EVENT_DATA = "data";


}
