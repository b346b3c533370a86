/*
 * Maps one row of uc_system_event_task with MyBatis-Plus annotations. Besides the shared id,
 * tenant, rev and created/updated-by-name columns, it carries the same event columns as
 * UcSystemEvent: system code and name, event name, callback URL, retry count and interval. It also
 * holds a system event id and per-task state: the payload as bytes, finish and next retry times, a
 * message id and a status. getDefault starts a task from an event name, a system code and a string
 * payload, and stores that payload as UTF-8 bytes. When the object is written as JSON, the payload
 * goes through ByteSerializer instead of Jackson's default for byte arrays.
 */
package com.branovik.uc.event.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;
import com.branovik.uc.event.constants.EventConstants;
import com.branovik.uc.event.serializer.ByteSerializer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：事件通知任务 UC_SYSTEM_EVENT_TASK Model对象
 * </pre>
 */
@TableName("uc_system_event_task")
public class UcSystemEventTask extends AutoFillModel<UcSystemEventTask> {
    private static final long serialVersionUID = 1L;

    /**
     * ID_
     */
    @TableId("ID_")
    protected String id;
    /**
     * TENANT_ID_
     */
    @TableField("TENANT_ID_")
    protected String tenantId;
    /**
     * REV_
     */
    @TableField("REV_")
    protected Integer rev;
    /**
     * CREATED_BY_NAME_
     */
    @TableField("CREATED_BY_NAME_")
    protected String createdByName;
    /**
     * UPDATED_BY_NAME_
     */
    @TableField("UPDATED_BY_NAME_")
    protected String updatedByName;
    /**
     * SYSTEM_EVENT_ID_
     */
    @TableField("SYSTEM_EVENT_ID_")
    protected String systemEventId;
    /**
     * SYSTEM_CODE_
     */
    @TableField("SYSTEM_CODE_")
    protected String systemCode;
    /**
     * SYSTEM_NAME_
     */
    @TableField("SYSTEM_NAME_")
    protected String systemName;
    /**
     * EVENT_NAME_
     */
    @TableField("EVENT_NAME_")
    protected String eventName;
    /**
     * CALLBACK_URL_
     */
    @TableField("CALLBACK_URL_")
    protected String callbackUrl;
    /**
     * RETRY_COUNT_
     */
    @TableField("RETRY_COUNT_")
    protected Integer retryCount;
    /**
     * RETRY_INTERVAL_
     */
    @TableField("RETRY_INTERVAL_")
    protected Long retryInterval;
    /**
     * PARAMS_
     */
    @JsonSerialize(using = ByteSerializer.class)
    @TableField("PARAMS_")
    protected byte[] params;
    /**
     * FINISH_TIME_
     */
    @TableField("FINISH_TIME_")
    protected LocalDateTime finishTime;
    /**
     * NEXT_RETRY_TIME_
     */
    @TableField("NEXT_RETRY_TIME_")
    protected LocalDateTime nextRetryTime;
    /**
     * MSG_ID_
     */
    @TableField("MSG_ID_")
    protected String msgId;
    /**
     * STATUS_
     */
    @TableField("STATUS_")
    protected String status;

    /**
     * Empty constructor; every field, including the byte payload, starts as null.
     */
    public UcSystemEventTask() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setRev(Integer rev) {
        this.rev = rev;
    }

    public Integer getRev() {
        return rev;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }

    public void setSystemEventId(String systemEventId) {
        this.systemEventId = systemEventId;
    }

    public String getSystemEventId() {
        return systemEventId;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * retryCount is an Integer, so it is null until set unless the object came from getDefault,
     * which sets 0.
     */
    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    /**
     * retryInterval is a Long that getDefault does not set, so a new task has none unless the
     * caller copies one in.
     */
    public void setRetryInterval(Long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Stores the caller's array reference rather than a copy, so later writes to that array change
     * this object's payload too.
     */
    public void setParams(byte[] params) {
        this.params = params;
    }

    /**
     * Returns the internal array itself, so changes made by a caller also change what is saved.
     */
    public byte[] getParams() {
        return params;
    }

    /**
     * LocalDateTime carries no zone or offset, so finishTime and nextRetryTime mean whatever local
     * clock the writer used.
     */
    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setNextRetryTime(LocalDateTime nextRetryTime) {
        this.nextRetryTime = nextRetryTime;
    }

    public LocalDateTime getNextRetryTime() {
        return nextRetryTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * status is a plain String; the only value this class itself writes is the pending constant
     * used in getDefault.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Like UcSystemEvent.getDefault, it builds a new object and ignores this one's fields. It sets
     * retryCount to 0, rev to 1, the status, the event name, the system code and the params. id,
     * tenantId, systemEventId, systemName, callbackUrl, retryInterval, both times and msgId stay
     * null. A null params throws NullPointerException at getBytes.
     */
    public UcSystemEventTask getDefault(String eventName, String systemCode, String params) {
        UcSystemEventTask systemEventTask = new UcSystemEventTask();
        systemEventTask.setRetryCount(0);
        // Status starts as pending, the value the event job looks for when it picks up tasks.
        systemEventTask.setStatus(EventConstants.EVENT_TASK_STATUS_PENDING);
        // rev starts at 1 here, while UcSystemEvent.getDefault leaves its rev null.
        systemEventTask.setRev(1);
        systemEventTask.setEventName(eventName);
        systemEventTask.setSystemCode(systemCode);
        // Encodes with UTF-8 explicitly, so the stored bytes do not depend on the platform
        // charset. For example, "abc" becomes 3 bytes, while the single character 事 becomes 3
        // bytes on its own.
        systemEventTask.setParams(params.getBytes(StandardCharsets.UTF_8));
        return systemEventTask;
    }

    @Override
    public String toString() {
        // params goes to ToStringBuilder's byte-array overload, so the output lists byte values
        // rather than the decoded payload text.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("tenantId", tenantId)
                .append("rev", rev)
                .append("createdByName", createdByName)
                .append("updatedByName", updatedByName)
                .append("systemEventId", systemEventId)
                .append("systemCode", systemCode)
                .append("systemName", systemName)
                .append("eventName", eventName)
                .append("callbackUrl", callbackUrl)
                .append("retryCount", retryCount)
                .append("retryInterval", retryInterval)
                .append("params", params)
                .append("finishTime", finishTime)
                .append("nextRetryTime", nextRetryTime)
                .append("msgId", msgId)
                .append("status", status)
                .toString();
    }
}
