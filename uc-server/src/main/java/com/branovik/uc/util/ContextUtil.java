/*
 * Static helpers that tell who is behind the current request. The user id comes from the
 * BaseContext bean, the full User row is loaded through UserDao, and the business system id is
 * read from the security context when the caller signed in with a system token.
 */
package com.branovik.uc.util;

import com.branovik.base.auth.model.BusSystem;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 当前登录用户
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    public static String getCurrentUserId() {
        return AppUtil.getBean(BaseContext.class).getCurrentUserId();
    }

    public static User getCurrentUser() {
        String userId = getCurrentUserId();
        // With no user id in context this returns null and runs no query; an unknown id still
        // yields null from selectById.
        return userId == null ? null : AppUtil.getBean(UserDao.class).selectById(userId);
    }

    /**
     * 以系统 token 访问的业务系统的 id，用户访问时为空
     */
    public static String getCurrentSystemId() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Null when there is no authentication or its principal is not a BusSystem, as for a
        // signed-in user.
        return authentication != null && authentication.getPrincipal() instanceof BusSystem system ? system.getId() : null;
    }
}
