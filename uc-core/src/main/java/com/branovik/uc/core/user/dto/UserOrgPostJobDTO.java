/*
 * Flat row that joins a user's account details with one of that user's organization memberships,
 * plus the post and job held there. A user in two organizations gives two rows that share userId
 * but differ in id and in the organization fields. UserManager.queryUserWithOrg and withOrgInfo,
 * and ContactsGroupUserManager.loadUserByGroupId, return it inside PageList results for user
 * selection.
 */
package com.branovik.uc.core.user.dto;

import java.io.Serializable;

/**
 * 用户在组织中的岗位和职务：每行是一条用户组织关系
 */
public class UserOrgPostJobDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户组织关系id
     */
    protected String id;

    /**
     * 用户id
     */
    protected String userId;

    /**
     * 账号
     */
    protected String account;

    /**
     * 姓名
     */
    protected String fullname;

    /**
     * 手机
     */
    protected String mobile;

    /**
     * 邮箱
     */
    protected String email;

    /**
     * 性别
     */
    protected String sex;

    /**
     * 用户状态
     */
    protected Integer status;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 组织名称
     */
    protected String orgName;

    /**
     * 组织编码
     */
    protected String orgCode;

    /**
     * 组织名称路径
     */
    protected String orgPathName;

    /**
     * 是否主组织：1 是，0 否
     */
    protected Integer isMaster;

    /**
     * 是否组织负责人：1 是，0 否
     */
    protected Integer isCharge;

    /**
     * 岗位id
     */
    protected String postId;

    /**
     * 岗位名称
     */
    protected String postName;

    /**
     * 岗位编码
     */
    protected String postCode;

    /**
     * 职务id（直接分配的职务，或岗位所属的职务）
     */
    protected String jobId;

    /**
     * 职务名称
     */
    protected String jobName;

    /**
     * 职务编码
     */
    protected String jobCode;

    /**
     * This is the id of the user-organization relation, not of the user; getUserId gives the user.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Repeats across rows when the user belongs to several organizations. Group by this value to
     * get one entry per user.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Mobile, email and sex are copied into every row of the same user, so they repeat across that
     * user's memberships.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The same user status appears on each of the user's rows; it belongs to the account, not to
     * the membership.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * All org fields describe the one organization of this row. Name, code and name path belong to
     * that same organization.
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgPathName() {
        return orgPathName;
    }

    public void setOrgPathName(String orgPathName) {
        this.orgPathName = orgPathName;
    }

    /**
     * 1 when this row's organization is the user's main one, 0 otherwise. Filtering on 1 yields
     * one row per user only if the data gives each user a single main organization.
     */
    public Integer getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(Integer isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * 1 when the user is in charge of this row's organization; it says nothing about the user's
     * other organizations.
     */
    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    /**
     * The post fields describe the post the user holds in this row's organization, and they sit
     * next to that organization's fields.
     */
    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * No flag shows which of the two sources filled jobId. A job given directly and a job reached
     * through the post look the same to readers.
     */
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Job name and code come from the same job as jobId, so all three change together.
     */
    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }
}
