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
    private static final ThreadLocal<String> JWT_TOKEN = new ThreadLocal<>();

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

    /**
     * 当前线程后续远程调用所带的 token
     */
    public void setJwtToken2ThreadLocal(String token) {
        JWT_TOKEN.set(token);
    }

    public String getJwtTokenFromThreadLocal() {
        return JWT_TOKEN.get();
    }

    public void clearJwtTokenThreadLocal() {
        JWT_TOKEN.remove();
    }

    public void setTempTenantId(String tenantId) {
        TEMP_TENANT_ID.set(tenantId);
    }

    public String getTempTenantId() {
        return TEMP_TENANT_ID.get();
    }
}
