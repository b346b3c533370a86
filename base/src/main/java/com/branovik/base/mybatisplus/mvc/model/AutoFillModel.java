/*
 * Base class for audited entities: the six columns for creator, creation time, creating org,
 * updater, update time and updating org are mapped through MyBatis-Plus TableField. Their fill
 * modes tell MyBatis-Plus which of them a registered meta-object handler should set automatically.
 * The three creation columns are filled only on insert; the three update columns are filled on
 * both insert and update. Subclasses inherit the mappings and get plain getters and setters, plus
 * a helper that hands the entity to BeanUtil for conversion into another class.
 */
package com.branovik.base.mybatisplus.mvc.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.branovik.base.core.utils.BeanUtil;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 带审计字段（创建人、创建时间、更新人、更新时间、所属组织）的实体基类，审计字段在写入时自动填充
 */
public class AutoFillModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FieldFill.INSERT: set only when the row is first inserted, so updates leave the creation
     * columns as they were.
     */
    @TableField(value = "CREATE_BY_", fill = FieldFill.INSERT)
    protected String createdBy;

    @TableField(value = "CREATE_TIME_", fill = FieldFill.INSERT)
    protected LocalDateTime createdTime;

    @TableField(value = "CREATE_ORG_ID_", fill = FieldFill.INSERT)
    protected String createdByOrgId;

    /**
     * FieldFill.INSERT_UPDATE: set on insert and again on every update, so a new row starts with
     * update values as well as creation values.
     */
    @TableField(value = "UPDATE_BY_", fill = FieldFill.INSERT_UPDATE)
    protected String updatedBy;

    @TableField(value = "UPDATE_TIME_", fill = FieldFill.INSERT_UPDATE)
    protected LocalDateTime updatedTime;

    @TableField(value = "UPDATE_ORG_ID_", fill = FieldFill.INSERT_UPDATE)
    protected String updatedByOrgId;

    /**
     * Passes this entity and the target class to BeanUtil.copyProperties and returns its result.
     */
    public <V> V copyProperties(Class<V> clazz) {
        return BeanUtil.copyProperties(this, clazz);
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedByOrgId() {
        return createdByOrgId;
    }

    public void setCreatedByOrgId(String createdByOrgId) {
        this.createdByOrgId = createdByOrgId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public LocalDateTime getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(LocalDateTime updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUpdatedByOrgId() {
        return updatedByOrgId;
    }

    public void setUpdatedByOrgId(String updatedByOrgId) {
        this.updatedByOrgId = updatedByOrgId;
    }
}
