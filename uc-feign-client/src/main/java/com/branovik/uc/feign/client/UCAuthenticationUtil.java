package com.branovik.uc.feign.client;

import cn.hutool.extra.spring.SpringUtil;

import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.context.TenantContext;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.service.UserRestService;

import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 用户中心认证工具类
 * <p>
 * 提供统一的认证操作接口，包括认证、线程上下文管理等。
 *
 */
public class UCAuthenticationUtil {

    /**
     * 认证操作
     * <p>
     * 用于用户中心的认证流程。完成认证之后，做以下操作：
     * 1. 将认证信息放入安全上下文。
     * 2. 将认证令牌放入线程上下文，以便后续操作使用。
     *
     * @param loginDTO 登录数据传输对象
     * @return 认证响应实体，包含认证结果和相关信息
     */
    public static AuthResponseEntity authentication(LoginDTO loginDTO) {
        // 获取用户服务REST客户端
        UserRestService userRestService = SpringUtil.getBean(UserRestService.class);
        // 获取基础上下文对象
        BaseContext baseContext = SpringUtil.getBean(BaseContext.class);
        // 调用认证方法进行认证
        AuthResponseEntity authResponseEntity = userRestService.authentication(loginDTO);

        // 将认证信息放入安全上下文
        SecurityContextHolder.getContext().setAuthentication(authResponseEntity.getAuthentication());
        // 将认证令牌放入线程上下文
        baseContext.setJwtToken2ThreadLocal(authResponseEntity.getAccessToken());
        // 返回认证响应实体
        return authResponseEntity;
    }


    /**
     * 从线程上下文中移除JWT令牌
     * <p>
     * 通过调用BaseContext的clearJwtTokenThreadLocal方法来实现令牌的清除。
     */
    public static void removeJwtTokenFromThreadLocal() {
        // The bean is looked up on every call, so this static helper needs no injection, but it
        // works only once the Spring application context is up.
        BaseContext baseContext = SpringUtil.getBean(BaseContext.class);
        baseContext.clearJwtTokenThreadLocal();
    }

    /**
     * 移除所有认证和租户相关的信息
     * <p>
     * 该方法首先调用removeJwtTokenFromThreadLocal来移除JWT令牌，
     * 然后移除TenantContext中的所有信息。
     */
    public static void removeAll() {
        // The token is cleared before the tenant context. If that first step throws, the tenant
        // context stays on the thread.
        removeJwtTokenFromThreadLocal();
        //移除租户上下文相关
        TenantContext tenantContext = SpringUtil.getBean(TenantContext.class);
        // Runs after the token is cleared. The Authentication put into SecurityContextHolder by
        // authentication goes too, so a pooled thread does not keep the user.
        tenantContext.cleanAll();
        SecurityContextHolder.clearContext();
    }


    /**
     * 在认证后执行指定的操作，并确保之后的相关数据清理。
     * <p>
     * 该方法首先根据提供的认证信息进行身份验证及相关数据设置，然后执行提供的操作，
     * 最后无论操作是否成功，都确保相关数据的清理工作得以执行。
     *
     * @param loginDTO 登录信息传输对象，用于身份验证。
     * @param runnable 需要在认证后执行的操作。
     */
    public static void authenticationAndSupplier(LoginDTO loginDTO, Runnable runnable) {
        // If authentication throws, runnable never runs, but finally still calls removeAll on the
        // same thread, so a token, tenant data or authentication left there from earlier work is
        // cleared either way.
        try {
            // 进行身份验证及相关数据设置
            UCAuthenticationUtil.authentication(loginDTO);
            // 执行提供的操作
            runnable.run();
        } finally {
            // 确保之后的相关数据清理工作得以执行
            UCAuthenticationUtil.removeAll();
        }
    }
}
