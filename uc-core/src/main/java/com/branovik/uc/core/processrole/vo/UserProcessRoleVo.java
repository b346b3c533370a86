/*
 * Plain serializable transfer object that mirrors the seven values of the UserProcessRole entity:
 * the link ids, the joined role name and code, and the user's account and full name. It has no
 * annotations or conversion logic, and nothing here copies values from the entity. A caller must
 * do that field by field or with a copying utility.
 */
package com.branovik.uc.core.processrole.vo;

import java.io.Serializable;

/**
 * 流程角色和用户关系（含流程角色和用户信息）
 */
public class UserProcessRoleVo implements Serializable {
    /**
     * Fixed serialization version; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String userId;
    private String roleId;
    private String roleName;
    private String roleCode;
    private String account;
    private String fullname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
