/*
 * Maps one row of uc_org_auth through MyBatis-Plus. The row records that a user administers an
 * organization within a dimension, with one permission string for each management area:
 * organizations, users, posts, tiered administration, layouts and roles. Each column has a plain
 * getter and setter that store and return the value untouched, with no checks, parsing or
 * defaults. The user account, user name and organization name sit in their own columns next to the
 * ids, so whatever writes a row must set them together.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 分级组织管理：用户可管理的组织及其权限
 */
@TableName("uc_org_auth")
public class OrgAuth extends AutoFillModel<OrgAuth> {
    /**
     * Fixed serialization version; keep it unchanged so instances written by Java serialization
     * under this value can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 分级管理员id
     */
    @TableField("USER_ID_")
    protected String userId;

    /**
     * 分级管理员账号
     */
    @TableField("USER_ACCOUNT_")
    protected String userAccount;

    /**
     * 分级管理员姓名
     */
    @TableField("USER_NAME_")
    protected String userName;

    /**
     * 组织id
     */
    @TableField("ORG_ID_")
    protected String orgId;

    /**
     * 组织名称
     */
    @TableField("ORG_NAME_")
    protected String orgName;

    /**
     * 维度id
     */
    @TableField("DEM_ID_")
    protected String demId;

    /**
     * 分级管理组id
     */
    @TableField("AUTHORIZE_ID_")
    protected String authorizeId;

    /**
     * 是否包含下级组织
     */
    @TableField("IS_INCLUDE_CHILD_")
    protected String isIncludeChild;

    /**
     * 组织权限
     */
    @TableField("ORG_PERMS_")
    protected String orgPerms;

    /**
     * 用户权限
     */
    @TableField("USER_PERMS_")
    protected String userPerms;

    /**
     * 岗位权限
     */
    @TableField("POS_PERMS_")
    protected String posPerms;

    /**
     * 分级管理权限
     */
    @TableField("ORGAUTH_PERMS_")
    protected String orgauthPerms;

    /**
     * 布局权限
     */
    @TableField("LAYOUT_PERMS_")
    protected String layoutPerms;

    /**
     * 角色权限
     */
    @TableField("ROLE_PERMS_")
    protected String rolePerms;

    public String getId() {
        return id;
    }

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates a key on insert only while this is still null,
     * so an id set here before saving is kept as the row key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only the id changes here; userAccount and userName are independent columns, so switching the
     * user without them leaves the row naming someone else.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * The same rule applies as for the user: orgName is not derived from orgId and must be set
     * alongside it.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDemId() {
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public String getIsIncludeChild() {
        return isIncludeChild;
    }

    /**
     * Held as a String, not a boolean, and stored exactly as passed; this class neither interprets
     * nor validates the flag.
     */
    public void setIsIncludeChild(String isIncludeChild) {
        this.isIncludeChild = isIncludeChild;
    }

    public String getOrgPerms() {
        return orgPerms;
    }

    /**
     * This and the other permission setters store the text as given and none of them parse, merge
     * or check it, so its format is whatever the writer and the reader agree on.
     */
    public void setOrgPerms(String orgPerms) {
        this.orgPerms = orgPerms;
    }

    public String getUserPerms() {
        return userPerms;
    }

    public void setUserPerms(String userPerms) {
        this.userPerms = userPerms;
    }

    public String getPosPerms() {
        return posPerms;
    }

    public void setPosPerms(String posPerms) {
        this.posPerms = posPerms;
    }

    public String getOrgauthPerms() {
        return orgauthPerms;
    }

    public void setOrgauthPerms(String orgauthPerms) {
        this.orgauthPerms = orgauthPerms;
    }

    public String getLayoutPerms() {
        return layoutPerms;
    }

    public void setLayoutPerms(String layoutPerms) {
        this.layoutPerms = layoutPerms;
    }

    public String getRolePerms() {
        return rolePerms;
    }

    public void setRolePerms(String rolePerms) {
        this.rolePerms = rolePerms;
    }
}
