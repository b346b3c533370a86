/*
 * Carries one subscription event detail record between layers as a mutable bean. It links a detail
 * to its parent system event and stores the event's name, alongside the tenant number, the
 * revision and the audit fields (creator, updater, their organisation ids and names, and both
 * timestamps). Each field has a getter and a setter that read or assign it directly, with no
 * validation, defaulting or derived value, so any of them may be null. The @Schema annotations
 * only describe the fields in the generated API documentation and do not change any value at
 * runtime.
 */
package com.branovik.uc.event.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * <pre>
 * 描述：订阅事件明细VO对象
 * </pre>
 */
@Schema(name = "订阅事件明细VO对象")
public class UcSystemEventDetailVO extends BaseVO {
    /**
     * Kept fixed at 1, so Java serialization of this bean stays compatible while fields are only
     * added.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "主键")
    protected String id;

    @Schema(description = "租户号")
    protected String tenantId;

    /**
     * The schema text calls this the optimistic-lock value; this bean only carries it and never
     * changes it.
     */
    @Schema(description = "乐观锁")
    protected Integer rev;

    @Schema(description = "创建人")
    protected String createdBy;

    /**
     * LocalDateTime carries no time zone, so the value means whatever zone the writer used.
     */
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
     * Key of the owning system event; nothing here checks that such an event exists.
     */
    @Schema(description = "系统事件主键")
    protected String systemEventId;

    /**
     * Stored beside the key so readers need not look up the event, but nothing in this class keeps
     * it in step with the event.
     */
    @Schema(description = "事件名称")
    protected String eventName;

    public String getId() {
        return id;
    }

    /**
     * Setters accept any value, including null, and assign it as given.
     */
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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
