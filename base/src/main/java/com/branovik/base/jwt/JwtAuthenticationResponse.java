/*
 * Immutable login result: the token, the user's name, account and id, the expiration, a login
 * status flag and extra user attributes, all set once in the constructor.
 */
package com.branovik.base.jwt;

import java.util.Map;

/**
 * 登录结果：token 与登录用户信息
 */
public class JwtAuthenticationResponse {
    private final String token;
    private final String username;
    private final String account;
    private final String userId;
    private final long expiration;
    private final boolean loginStatus;
    private final Map<String, Object> userAttrs;

    public JwtAuthenticationResponse(String token, String username, String account, String userId, long expiration,
                                     boolean loginStatus, Map<String, Object> userAttrs) {
        this.token = token;
        this.username = username;
        this.account = account;
        this.userId = userId;
        this.expiration = expiration;
        this.loginStatus = loginStatus;
        // The map is stored as passed in, so later changes the caller makes to it show through
        // getUserAttrs.
        this.userAttrs = userAttrs;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getAccount() {
        return account;
    }

    public String getUserId() {
        return userId;
    }

    public long getExpiration() {
        return expiration;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public Map<String, Object> getUserAttrs() {
        return userAttrs;
    }
}
