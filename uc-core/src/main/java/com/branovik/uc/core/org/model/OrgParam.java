/*
 * Maps one row of uc_org_param through MyBatis-Plus, holding one alias and value pair attached to
 * an organization id, with plain accessors.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 组织扩展参数
 */
@TableName("uc_org_param")
public class OrgParam extends AutoFillModel<OrgParam> {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 组织id
     */
    @TableField("ORG_ID_")
    protected String orgId;

    /**
     * 参数别名
     */
    @TableField("ALIAS_")
    protected String alias;

    /**
     * 参数值
     */
    @TableField("VALUE_")
    protected String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The alias is stored as given; nothing here checks it or prevents two rows with the same
     * alias for one organization.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getValue() {
        return value;
    }

    /**
     * Every value is kept as text, whatever it represents, and converting it is left to the
     * reader.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
