/*
 * Holds the same six user fields as the client-side UserDTO, but in the SDK package. The two are
 * distinct types, so a value of one cannot be cast to the other and must be copied field by field.
 */
package com.branovik.uc.sdk.feign.dto;

import java.io.Serializable;

/**
 * 用户中心的用户
 */
public class UserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String account;
    private String fullname;
    /**
     * This status is boxed and stays null when absent.
     */
    private Integer status;
    private String mobile;
    private String email;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Prints every field in declaration order, and null values appear as the text null, for
     * example UserDTO{id=u1, account=admin, fullname=null, ...}.
     */
    @Override
    public String toString() {
        return "UserDTO{id=" + id + ", account=" + account + ", fullname=" + fullname + ", status=" + status
                + ", mobile=" + mobile + ", email=" + email + "}";
    }
}
