/*
 * Plain serializable transfer object holding the same six values as the OrgProcessRole entity: the
 * link ids plus the joined organization name and role name and code. It has no mapping or
 * validation annotations and no copy logic, so filling it from an entity is left to the caller.
 */
package com.branovik.uc.core.processrole.vo;

import java.io.Serializable;

/**
 * 流程角色和组织关系（含组织名称和流程角色信息）
 */
public class OrgProcessRoleVo implements Serializable {
    /**
     * Fixed serialization version, so compatible changes keep older serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String orgId;
    private String roleId;
    private String orgName;
    private String roleName;
    private String roleCode;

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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
