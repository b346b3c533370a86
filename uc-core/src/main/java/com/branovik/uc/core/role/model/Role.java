/*
 * MyBatis-Plus entity for a row of uc_role. Each field maps to an upper-case column ending in an
 * underscore. The inherited AutoFillModel base supplies the rest of the mapping. The role managers
 * query it by code, alias and enabled flag, update the enabled flag in bulk, and import it from
 * Excel.
 */
package com.branovik.uc.core.role.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 角色
 */
@TableName("uc_role")
public class Role extends AutoFillModel<Role> {
    /**
     * Serialization version of this entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when it is null. This is why the
     * import clears the id before saving a new role.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 角色名称 */
    @TableField("NAME_")
    protected String name;

    /** 角色编码 */
    @TableField("CODE_")
    protected String code;

    /** 角色别名 */
    @TableField("ALIAS_")
    protected String alias;

    /** 所属系统id */
    @TableField("SYS_ID_")
    protected String sysId;

    /** 系统编码 */
    @TableField("SYS_CODE_")
    protected String sysCode;

    /** 角色类型： sys: 系统角色，flow:流程角色 */
    @TableField("TYPE_")
    protected String type;

    /** 可用 0：禁用，1：启用 */
    @TableField("ENABLED_")
    protected Integer enabled;

    /** 描述 */
    @TableField("DESCRIPTION_")
    protected String description;

    /** 是否在选择器显示 */
    @TableField("SHOW_STATUS_")
    protected String showStatus;

    /** 允许访问时间段 */
    @TableField("TIME_BOUNDARY_")
    protected String timeBoundary;

    /** 允许访问的IP */
    @TableField("IP_BOUNDARY_")
    protected String ipBoundary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The code is the match key for import and for getByCode. Import skips rows where it is blank.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The alias is the key that getByAlias searches on.
     */
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getEnabledRolesByUserId returns only roles with value 1. updateEnabled writes this field for
     * many roles at once.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getTimeBoundary() {
        return timeBoundary;
    }

    public void setTimeBoundary(String timeBoundary) {
        this.timeBoundary = timeBoundary;
    }

    public String getIpBoundary() {
        return ipBoundary;
    }

    public void setIpBoundary(String ipBoundary) {
        this.ipBoundary = ipBoundary;
    }
}
