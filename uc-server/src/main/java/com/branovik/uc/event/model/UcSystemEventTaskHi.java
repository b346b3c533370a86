/*
 * Maps one row of uc_system_event_task_hi with MyBatis-Plus annotations. It declares the same
 * seventeen fields, with the same column names and Java types, as UcSystemEventTask. It holds data
 * only: there is no getDefault, so every value arrives through the setters or the mapper, and
 * toString prints every column. Unlike the task model, params here has no @JsonSerialize. Jackson
 * therefore writes this byte array in its default form, a Base64 string, so the same payload can
 * look different in JSON for the two classes.
 */
package com.branovik.uc.event.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.time.LocalDateTime;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：事件通知任务历史 UC_SYSTEM_EVENT_TASK_HI Model对象
 * </pre>
 */
@TableName("uc_system_event_task_hi")
public class UcSystemEventTaskHi extends AutoFillModel<UcSystemEventTaskHi> {
    /**
     * Kept at 1L, the same value the other event models use.
     */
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
     * Empty constructor; all seventeen fields start as null, including rev, which the task model's
     * getDefault sets to 1.
     */
    public UcSystemEventTaskHi() {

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

    /**
     * The event name is stored as given, with no link back to a UcSystemEvent enforced here.
     */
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
     * retryCount is an Integer with no default here, so a row built field by field has null until
     * it is set.
     */
    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryInterval(Long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Keeps the given array reference, not a copy, so an array shared with another object is
     * changed for both by a write through either.
     */
    public void setParams(byte[] params) {
        this.params = params;
    }

    public byte[] getParams() {
        return params;
    }

    /**
     * finishTime and nextRetryTime are zone-less LocalDateTime values, read in the same local
     * clock as whoever wrote them.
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

    /**
     * msgId is a plain String with no format or uniqueness check in this class.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * status is free text; no constant or check in this class limits its values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints all seventeen columns. As in the task model, params goes to the byte-array
        // overload and appears as byte values, not text.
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
