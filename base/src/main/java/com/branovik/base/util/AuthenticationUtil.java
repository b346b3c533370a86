/*
 * Reads the current tenant code from the BaseContext bean in the application context.
 */
package com.branovik.base.util;

import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.AppUtil;

/**
 * 当前认证信息
 */
public final class AuthenticationUtil {
    private AuthenticationUtil() {
    }

    public static String getCurrentTenantCode() {
        return AppUtil.getBean(BaseContext.class).getCurrentTenantCode();
    }
}
