/*
 * Stored record of one service of a subsystem, mapped to uc_subsystem_server. It holds the
 * subsystem's code, a name, a code, an address, an enabled flag and a description. The service
 * points to its subsystem through a code string rather than through an id, and it has no sort
 * number, unlike SubSystem.
 */
package com.branovik.uc.core.subsystem.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 子系统服务
 */
@TableName("uc_subsystem_server")
public class SubSystemServer extends AutoFillModel<SubSystemServer> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the key on insert when it is null; it is stored as
     * text in ID_.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 子系统编码 */
    @TableField("SYS_CODE_")
    protected String sysCode;

    /** 服务名称 */
    @TableField("NAME_")
    protected String name;

    /** 服务编码 */
    @TableField("CODE_")
    protected String code;

    /** 服务地址 */
    @TableField("URL_")
    protected String url;

    /** 可用 0：禁用，1：启用 */
    @TableField("ENABLED_")
    protected Integer enabled;

    /** 描述 */
    @TableField("DESCRIPTION_")
    protected String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A plain string column in SYS_CODE_. The entity maps no link to a SubSystem row, so keeping
     * the two codes in step is left to the callers.
     */
    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * SubSystemServerManagerImpl.updateEnabled writes this in bulk with whatever value the caller
     * passes; the field comment gives 0 and 1 as the intended values.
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
}
