package com.branovik.base.core.context;

import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * 当前请求的用户与租户
 */
@Component("baseContext")
public class BaseContext {
    private static final ThreadLocal<String> TEMP_TENANT_ID = new ThreadLocal<>();

    public AuthUserDetailsImpl getCurrentUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof AuthUserDetailsImpl user) {
            return user;
        }
        return null;
    }

    public String getCurrentUserId() {
        AuthUserDetailsImpl user = getCurrentUser();
        return user == null ? null : user.getUserId();
    }

    public String getCurrentUserAccout() {
        AuthUserDetailsImpl user = getCurrentUser();
        return user == null ? null : user.getAccount();
    }

    public void setTempTenantId(String tenantId) {
        TEMP_TENANT_ID.set(tenantId);
    }

    public String getTempTenantId() {
        return TEMP_TENANT_ID.get();
    }
}
