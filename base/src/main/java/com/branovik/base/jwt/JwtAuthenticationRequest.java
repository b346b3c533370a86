/*
 * Mutable holder for login credentials, account and password, with a default constructor and
 * setters so a JSON binder can fill it.
 */
package com.branovik.base.jwt;

/**
 * 登录请求：账号与密码
 */
public class JwtAuthenticationRequest {
    private String account;
    private String password;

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
