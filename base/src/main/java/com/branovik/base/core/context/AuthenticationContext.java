/*
 * Reads the current thread's Spring Security authentication. isAuthenticated is true for any
 * authenticated principal, a BusSystem included. getCurrentUserAccout returns an account only when
 * the principal is an AuthUserDetailsImpl, and null otherwise.
 */
package com.branovik.base.core.context;

import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * 当前线程的认证信息
 */
@Component
public class AuthenticationContext {

    public boolean isAuthenticated() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication != null && authentication.isAuthenticated();
    }

    public String getCurrentUserAccout() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication != null && authentication.getPrincipal() instanceof AuthUserDetailsImpl user ? user.getAccount() : null;
    }
}
