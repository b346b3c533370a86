/*
 * Maps one row of uc_system_event_field through MyBatis-Plus annotations. Besides the id, tenant,
 * rev and created/updated-by-name columns shared with the other event models, each row pairs a
 * systemEventId with an entity type, a field name and a field mapping name. The class holds data
 * only, with plain accessors and a toString that prints all nine columns.
 */
package com.branovik.uc.event.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：事件字段配置 UC_SYSTEM_EVENT_FIELD Model对象
 * </pre>
 */
@TableName("uc_system_event_field")
public class UcSystemEventField extends AutoFillModel<UcSystemEventField> {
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
     * ENTITY_TYPE_
     */
    @TableField("ENTITY_TYPE_")
    protected String entityType;
    /**
     * FIELD_NAME_
     */
    @TableField("FIELD_NAME_")
    protected String fieldName;
    /**
     * FIELD_MAPPING_NAME_
     */
    @TableField("FIELD_MAPPING_NAME_")
    protected String fieldMappingName;

    /**
     * Empty constructor; all nine fields start as null.
     */
    public UcSystemEventField() {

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

    /**
     * systemEventId is a plain String with no annotation linking it to another table, so whoever
     * writes the row decides which event it belongs to.
     */
    public void setSystemEventId(String systemEventId) {
        this.systemEventId = systemEventId;
    }

    public String getSystemEventId() {
        return systemEventId;
    }

    /**
     * entityType is free text; nothing in this class limits it to a fixed set of values.
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * fieldName and fieldMappingName are two independent strings, and no check here requires
     * either to be set before saving.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldMappingName(String fieldMappingName) {
        this.fieldMappingName = fieldMappingName;
    }

    public String getFieldMappingName() {
        return fieldMappingName;
    }

    @Override
    public String toString() {
        // Prints all nine columns in declaration order, so a new field needs its own append to
        // show up.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("tenantId", tenantId)
                .append("rev", rev)
                .append("createdByName", createdByName)
                .append("updatedByName", updatedByName)
                .append("systemEventId", systemEventId)
                .append("entityType", entityType)
                .append("fieldName", fieldName)
                .append("fieldMappingName", fieldMappingName)
                .toString();
    }
}
