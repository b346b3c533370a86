/*
 * Maps one row of uc_visit_rule, a named allow or deny rule for a client address that the enabled
 * flag switches on or off. The documented values are allow and deny for type and 1 and 0 for
 * enabled. Nothing in this class checks them, so any other value is stored as given.
 */
package com.branovik.uc.core.visitrule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 访问策略表
 */
@TableName("uc_visit_rule")
public class VisitRule extends AutoFillModel<VisitRule> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    @TableField("NAME_")
    protected String name;

    /** 规则类型：allow 允许，deny 拒绝 */
    @TableField("TYPE_")
    protected String type;

    /** 适用的客户端地址 */
    @TableField("IP_")
    protected String ip;

    /** 1 启用，0 停用 */
    @TableField("ENABLED_")
    protected Integer enabled;

    @TableField("DESCRIPTION_")
    protected String description;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The ip column is a plain String, and its format is not fixed here.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * The enabled flag can be null. Unboxing it, for example with enabled == 1, throws
     * NullPointerException, while Integer.valueOf(1).equals(enabled) does not.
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
