/*
 * Maps one row of uc_user_role, which links a user to a role within the system named by sysId.
 * Only id, roleId, userId and sysId are columns. The four fields marked exist = false are left out
 * of the inserts, updates and selects that MyBatis-Plus builds, so they carry the user's and
 * role's names only when a hand-written query selects them under matching property names.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 用户角色关系
 */
@TableName("uc_user_role")
public class UserRole extends AutoFillModel<UserRole> {
    private static final long serialVersionUID = 1L;

    /**
     * The id is generated on insert when it is still empty. It identifies the link row itself, not
     * the user or the role.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /** 角色id */
    @TableField("ROLE_ID_")
    private String roleId;

    /** 用户id */
    @TableField("USER_ID_")
    private String userId;

    /** 所属系统id */
    @TableField("SYS_ID_")
    private String sysId;

    /** 用户姓名 */
    @TableField(exist = false)
    private String fullname;

    /** 用户账号 */
    @TableField(exist = false)
    private String account;

    /** 角色名称 */
    @TableField(exist = false)
    private String roleName;

    /** 角色编码 */
    @TableField(exist = false)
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

    /**
     * This stays null on rows read through the generic mapper methods, because no fullname column
     * exists in the table.
     */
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
