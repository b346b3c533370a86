/*
 * Persistent entity for one row of uc_user_process_role, linking a user to a process role. Only
 * userId and roleId are stored. roleName, roleCode, account and fullname are marked exist = false,
 * so inserts and updates skip them; only UserProcessRoleDao.queryWithDetail fills them, from
 * aliases of the same names.
 */
package com.branovik.uc.core.processrole.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 流程角色和用户关系
 */
@TableName("uc_user_process_role")
public class UserProcessRole extends AutoFillModel<UserProcessRole> {
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when it is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("USER_ID_")
    private String userId;

    /**
     * The joined query matches this value against uc_process_role.ID_ to fetch the role name and
     * code.
     */
    @TableField("ROLE_ID_")
    private String roleId;

    /**
     * 流程角色名称
     */
    @TableField(exist = false)
    private String roleName;

    /**
     * 流程角色编码
     */
    @TableField(exist = false)
    private String roleCode;

    /**
     * 用户账号
     */
    @TableField(exist = false)
    private String account;

    /**
     * 用户姓名
     */
    @TableField(exist = false)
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

    /**
     * The joins are LEFT JOINs, so a link whose role or user row is missing still appears, with
     * these four fields null.
     */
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
