/*
 * Carries one grading-management assignment: which user administers which organization in which
 * dimension, under which management group, plus one permission string each for organization, user,
 * post, grading-management, layout and role. Every field is a plain String with a getter and
 * setter and nothing more, so values pass through unchanged and null is allowed everywhere. No
 * field has a validation constraint, so required values must be checked by whatever builds or
 * receives the object. OrgMoreInfoVO uses it as the element type of its grading-management list.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 分级组织管理视图对象
 */
public class OrgAuthVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 分级管理员id
     */
    protected String userId;

    /**
     * 分级管理员账号
     */
    protected String userAccount;

    /**
     * 分级管理员姓名
     */
    protected String userName;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 组织名称
     */
    protected String orgName;

    /**
     * 维度id
     */
    protected String demId;

    /**
     * 分级管理组id
     */
    protected String authorizeId;

    /**
     * 是否包含下级组织
     */
    protected String isIncludeChild;

    /**
     * 组织权限
     */
    protected String orgPerms;

    /**
     * 用户权限
     */
    protected String userPerms;

    /**
     * 岗位权限
     */
    protected String posPerms;

    /**
     * 分级管理权限
     */
    protected String orgauthPerms;

    /**
     * 布局权限
     */
    protected String layoutPerms;

    /**
     * 角色权限
     */
    protected String rolePerms;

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

    /**
     * orgId and orgName are stored independently, and setting one never updates the other. A
     * caller that changes the organization must set both to keep them consistent.
     */
    public String getOrgId() {
        return orgId;
    }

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

    /**
     * This flag is held as a String, not a Boolean, so callers compare the raw text. This class
     * neither checks nor normalizes the value.
     */
    public String getIsIncludeChild() {
        return isIncludeChild;
    }

    public void setIsIncludeChild(String isIncludeChild) {
        this.isIncludeChild = isIncludeChild;
    }

    /**
     * Each of the five permission strings is opaque here: no format, separator or allowed values
     * are enforced. An unset one stays null rather than empty.
     */
    public String getOrgPerms() {
        return orgPerms;
    }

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
