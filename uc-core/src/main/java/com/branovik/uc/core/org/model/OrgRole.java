/*
 * Maps one row of uc_org_role through MyBatis-Plus, granting a role to an organization and
 * recording whether child organizations inherit it, with plain accessors.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 组织角色授权
 */
@TableName("uc_org_role")
public class OrgRole extends AutoFillModel<OrgRole> {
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
     * 角色id
     */
    @TableField("ROLE_ID_")
    protected String roleId;

    /**
     * 下级组织是否继承：1 是，0 否
     */
    @TableField("IS_INHERIT_")
    protected Integer isInherit;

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

    public String getRoleId() {
        return roleId;
    }

    /**
     * Holds only the role id; nothing here checks whether the same organization and role pair
     * already exists.
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Integer getIsInherit() {
        return isInherit;
    }

    /**
     * An Integer flag, so null is possible besides 1 and 0; this class only stores it and applies
     * no inheritance itself.
     */
    public void setIsInherit(Integer isInherit) {
        this.isInherit = isInherit;
    }
}
