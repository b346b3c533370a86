/*
 * Flat row for the user selector, holding one user's contact details together with one
 * organization, one post and one job. Because each instance holds a single organization, post and
 * job, showing a user with two organizations takes two instances, which differ in orgId and
 * isMaster. Every field is a nullable reference type, and that includes the Integer status and
 * isMaster flags, so none of them has a default value.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 用户及其组织、岗位、职务（用户选择器）
 */
public class UserOrgPostJobVO extends BaseVO {
    /** 用户id */
    private String userId;

    /** 账号 */
    private String account;

    /** 姓名 */
    private String fullname;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;

    /** 性别 */
    private String sex;

    /** 状态 */
    private Integer status;

    /** 头像 */
    private String photo;

    /** 组织id */
    private String orgId;

    /** 组织名称 */
    private String orgName;

    /** 组织编码 */
    private String orgCode;

    /** 是否主组织：1 是 */
    private Integer isMaster;

    /** 岗位id */
    private String postId;

    /** 岗位名称 */
    private String postName;

    /** 职务id */
    private String jobId;

    /** 职务名称 */
    private String jobName;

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
     * The status is an Integer that can be null. No meanings for its values are defined in this
     * class.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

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

    /**
     * Only 1 marks the main organization. Writing getIsMaster() == 1 unboxes the value and throws
     * NullPointerException when it is null, so Integer.valueOf(1).equals(getIsMaster()) treats
     * null as not main.
     */
    public Integer getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(Integer isMaster) {
        this.isMaster = isMaster;
    }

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

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
