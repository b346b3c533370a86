/*
 * Spring Security user built from an account, password, enabled flag and role names. The account
 * serves as the username, and each role string becomes an authority. Account expiry, locking and
 * credential expiry checks are not overridden, so the UserDetails defaults apply.
 */
package com.branovik.base.auth.model.userdetails;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 登录用户
 */
public class AuthUserDetailsImpl implements UserDetails {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String account;
    private String fullname;
    private String password;
    private boolean enabled = true;
    /**
     * Must not be null when authorities are read, since getAuthorities streams it; the full
     * constructor and setRoles store whatever they are given.
     */
    private List<String> roles = new ArrayList<>();

    public AuthUserDetailsImpl() {
    }

    public AuthUserDetailsImpl(String userId, String account, String fullname, String password, boolean enabled, List<String> roles) {
        this.userId = userId;
        this.account = account;
        this.fullname = fullname;
        this.password = password;
        this.enabled = enabled;
        this.roles = roles;
    }

    @Override
    @JsonIgnore
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // Role names pass through unchanged with no "ROLE_" prefix added: roles ["ADMIN"] give the
        // authority "ADMIN".
        return roles.stream().map(SimpleGrantedAuthority::new).toList();
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    @JsonIgnore
    public String getUsername() {
        return account;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
