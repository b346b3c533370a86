/*
 * Serializable view of a user holding the id, account, full name, mobile, email, sex and a status
 * code. It has no password field, so copying a user into it leaves credentials out.
 */
package com.branovik.uc.params.user;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String account;
    private String fullname;
    private String mobile;
    private String email;
    /**
     * A string, so any code or label set by the caller passes through unchanged.
     */
    private String sex;
    /**
     * Boxed, so a missing status stays null instead of turning into 0.
     */
    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
