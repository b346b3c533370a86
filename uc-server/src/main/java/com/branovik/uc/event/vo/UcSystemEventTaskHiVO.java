/*
 * Carries one history record of a subscription event task as a mutable bean. The record covers
 * which application system (code and name) received which event, and the callback address the
 * event was sent to. It also holds the retry count and interval, the raw event parameters, and the
 * finish time, next retry time, message id and status. Each field has a direct getter and setter
 * and the class computes nothing, so a value such as nextRetryTime is whatever the writer stored.
 * The tenant, revision and audit fields match those of the other event VOs in this package.
 */
package com.branovik.uc.event.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * <pre>
 * 描述：订阅事件任务历史VO对象
 * </pre>
 */
@Schema(name = "订阅事件任务历史VO对象")
public class UcSystemEventTaskHiVO extends BaseVO {
    /**
     * Fixed serialization version, kept so that added fields stay compatible with copies
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "主键")
    protected String id;

    @Schema(description = "租户号")
    protected String tenantId;

    @Schema(description = "乐观锁")
    protected Integer rev;

    @Schema(description = "创建人")
    protected String createdBy;

    @Schema(description = "创建时间")
    protected java.time.LocalDateTime createdTime;

    @Schema(description = "更新人")
    protected String updatedBy;

    @Schema(description = "更新时间")
    protected java.time.LocalDateTime updatedTime;

    @Schema(description = "更新人组织ID")
    protected String updatedByOrgId;

    @Schema(description = "创建人组织ID")
    protected String createdByOrgId;

    @Schema(description = "创建人名称")
    protected String createdByName;

    @Schema(description = "更新人名称")
    protected String updatedByName;

    /**
     * Key of the system event this history record belongs to; its existence is not checked here.
     */
    @Schema(description = "系统事件主键")
    protected String systemEventId;

    /**
     * Application system code; together with systemName it identifies the receiving system, and
     * the two values are not checked against each other.
     */
    @Schema(description = "应用系统编码")
    protected String systemCode;

    @Schema(description = "应用系统名称")
    protected String systemName;

    @Schema(description = "事件名称")
    protected String eventName;

    /**
     * Callback address held as a plain string; no URL format is checked here.
     */
    @Schema(description = "回调地址")
    protected String callbackUrl;

    /**
     * Boxed Integer, so null means unset and is distinct from 0; nothing here bounds the value.
     */
    @Schema(description = "重试次数")
    protected Integer retryCount;

    /**
     * Interval between retries, in seconds per its schema text, held as a Long; for example, 30
     * means half a minute between tries. Nothing in this class derives nextRetryTime from it.
     */
    @Schema(description = "重试间隔时间秒")
    protected Long retryInterval;

    /**
     * Event parameters as raw bytes; the bean records no encoding, so readers must know how the
     * writer serialized them.
     */
    @Schema(description = "事件参数")
    protected byte[] params;

    /**
     * Zone-less time the task finished; it stays null until a writer sets it.
     */
    @Schema(description = "完成时间")
    protected java.time.LocalDateTime finishTime;

    /**
     * Zone-less time of the next retry, stored as given and not computed here from retryInterval.
     */
    @Schema(description = "下次重试时间")
    protected java.time.LocalDateTime nextRetryTime;

    /**
     * Message identifier as a string; no format is enforced.
     */
    @Schema(description = "消息ID")
    protected String msgId;

    /**
     * Status as a free string; this class does not define the allowed values.
     */
    @Schema(description = "状态")
    protected String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getRev() {
        return rev;
    }

    public void setRev(Integer rev) {
        this.rev = rev;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public java.time.LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(java.time.LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public java.time.LocalDateTime getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(java.time.LocalDateTime updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUpdatedByOrgId() {
        return updatedByOrgId;
    }

    public void setUpdatedByOrgId(String updatedByOrgId) {
        this.updatedByOrgId = updatedByOrgId;
    }

    public String getCreatedByOrgId() {
        return createdByOrgId;
    }

    public void setCreatedByOrgId(String createdByOrgId) {
        this.createdByOrgId = createdByOrgId;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public String getSystemEventId() {
        return systemEventId;
    }

    public void setSystemEventId(String systemEventId) {
        this.systemEventId = systemEventId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    public void setRetryInterval(Long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public byte[] getParams() {
        return params;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    public java.time.LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(java.time.LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public java.time.LocalDateTime getNextRetryTime() {
        return nextRetryTime;
    }

    public void setNextRetryTime(java.time.LocalDateTime nextRetryTime) {
        this.nextRetryTime = nextRetryTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
