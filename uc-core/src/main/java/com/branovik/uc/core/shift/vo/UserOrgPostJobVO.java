package com.branovik.uc.core.shift.vo;

import java.io.Serializable;

/**
 * 排班人员（用户基本信息）
 */
public class UserOrgPostJobVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String account;
    private String fullname;
    private String mobile;
    private String email;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
