/*
 * Gives the current user from the Spring Security context and the current tenant from the request
 * token. It also keeps two per-thread slots: a temporary tenant and a token for later remote
 * calls. The slots are static, so every instance shares them, and a value stays on its thread
 * until cleared.
 */
package com.branovik.base.core.context;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;

import io.jsonwebtoken.Claims;

import jakarta.annotation.Resource;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的用户与租户
 */
@Component("baseContext")
public class BaseContext {
    private static final ThreadLocal<String> TEMP_TENANT_ID = new ThreadLocal<>();
    /**
     * On pooled threads a leftover value is seen by the next task on that thread, so each set
     * needs a matching clear.
     */
    private static final ThreadLocal<String> JWT_TOKEN = new ThreadLocal<>();

    @Resource
    private JwtTokenHandler jwtTokenHandler;

    public AuthUserDetailsImpl getCurrentUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Returns null when nobody is authenticated or the principal is a BusSystem, and the id
        // and account getters below then return null too.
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

    /**
     * 当前租户：请求 token 中的租户，没有时取临时设置的租户
     */
    public String getCurrentTenantCode() {
        // Outside a servlet request, e.g. on a background thread, only the temporary tenant is
        // available.
        if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
            Claims claims = jwtTokenHandler.getClaims(jwtTokenHandler.getToken(attributes.getRequest()));
            // The request token is parsed on every call. With tenant "t1" in the token and "t2"
            // set temporarily, "t1" wins; an invalid, signed-out or tenantless token falls back to
            // "t2".
            if (claims != null && claims.get(JwtTokenHandler.CLAIM_TENANT) != null) {
                return claims.get(JwtTokenHandler.CLAIM_TENANT, String.class);
            }
        }
        return getTempTenantId();
    }
}
