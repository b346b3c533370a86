/*
 * Holds an account and password that the Feign client sends as the body of
 * createAuthenticationJwtToken.
 */
package com.branovik.uc.feign.client.dto;

import java.io.Serializable;

/**
 * 登录用户中心的账号与密码
 */
public class LoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account;
    private String password;

    /**
     * Json mappers need this no-argument constructor to create the object before filling it
     * through the setters.
     */
    public LoginDTO() {
    }

    public LoginDTO(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
