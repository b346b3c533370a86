/*
 * Serializable login response bundling the issued token, its lifetime and the logged-in user, with
 * a helper that turns that user into a Spring authentication.
 */
package com.branovik.base.auth.param;

import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

/**
 * 登录结果：token、有效期（秒）和登录用户
 */
public class AuthResponseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accessToken;
    /**
     * A lifetime in seconds, not an absolute time.
     */
    private long expiration;
    private AuthUserDetailsImpl userDetails;

    public AuthResponseEntity() {
    }

    public AuthResponseEntity(String accessToken, long expiration, AuthUserDetailsImpl userDetails) {
        this.accessToken = accessToken;
        this.expiration = expiration;
        this.userDetails = userDetails;
    }

    /**
     * 登录用户的认证信息
     */
    @JsonIgnore
    public Authentication getAuthentication() {
        // The three-argument constructor marks the token authenticated, with null credentials and
        // authorities from the user's roles. userDetails must be set, or this throws
        // NullPointerException.
        return new UsernamePasswordAuthenticationToken(userDetails, null, userDetails.getAuthorities());
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public AuthUserDetailsImpl getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(AuthUserDetailsImpl userDetails) {
        this.userDetails = userDetails;
    }
}
