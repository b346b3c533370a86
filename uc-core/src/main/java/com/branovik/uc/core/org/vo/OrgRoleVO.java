/*
 * Grants one role to one organization, with a flag for inheritance by child organizations. The ids
 * are unvalidated Strings and isInherit is a nullable Integer, so callers must handle null as well
 * as 1 and 0.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 组织角色授权视图对象
 */
public class OrgRoleVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 角色id
     */
    protected String roleId;

    /**
     * 下级组织是否继承：1 是，0 否
     */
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

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * This is a boxed Integer, so unboxing a null value into an int throws NullPointerException.
     */
    public Integer getIsInherit() {
        return isInherit;
    }

    public void setIsInherit(Integer isInherit) {
        this.isInherit = isInherit;
    }
}
