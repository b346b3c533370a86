/*
 * Serializable holder of the account and password that AuthService hands to the authentication
 * manager. The password is kept exactly as given.
 */
package com.branovik.uc.core.auth.dto;

import java.io.Serializable;

/**
 * 其他服务代用户登录：账号与密码
 */
public class LoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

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
