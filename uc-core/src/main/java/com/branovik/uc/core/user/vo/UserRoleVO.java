/*
 * Transfer form of a user-role link, with the same fields as UserRole. Here fullname, account,
 * roleName and roleCode are ordinary properties with no mapping annotations, and they carry the
 * linked user's and role's names alongside the ids.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 用户角色关系
 */
public class UserRoleVO extends BaseVO {
    /**
     * This is the id of the link row, not of the user or the role.
     */
    private String id;

    /** 角色id */
    private String roleId;

    /** 用户id */
    private String userId;

    /** 所属系统id */
    private String sysId;

    /** 用户姓名 */
    private String fullname;

    /** 用户账号 */
    private String account;

    /** 角色名称 */
    private String roleName;

    /** 角色编码 */
    private String roleCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
