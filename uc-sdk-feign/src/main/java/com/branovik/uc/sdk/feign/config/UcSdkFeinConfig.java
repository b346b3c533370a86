/*
 * Adds an interceptor to the UC Feign client that forwards the calling thread's token and, when a
 * servlet request is in scope, a from_feign flag, the request's tenantId and the current locale.
 * The token is read from UcSdkService's thread-local, which execute sets before running its
 * supplier and clears afterwards. A call made outside that window carries no Authorization header.
 * Returning false from inheritParentConfiguration tells Spring Cloud OpenFeign not to inherit
 * configuration from the parent context for clients using this class.
 */
package com.branovik.uc.sdk.feign.config;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.utils.HttpUtil;
import com.branovik.uc.sdk.feign.service.UcSdkService;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.cloud.openfeign.clientconfig.FeignClientConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Feign配置对象，配置自定义header
 *
 */
public class UcSdkFeinConfig implements FeignClientConfigurer {

    /**
     * The token is sent unchanged; UcFeignClient documents that accessToken returns it already
     * carrying the Bearer prefix.
     */
    private static final String HEADER_AUTHORIZATION = "Authorization";

    @Bean
    public RequestInterceptor requestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void apply(RequestTemplate requestTemplate) {
                // 获取用户信息，并通过Token方式传递过去，接收的服务配置好认证即可
                String token = UcSdkService.getThreadToken();
                // Null when no token was set on this thread, so the header is skipped.
                if (StrUtil.isNotEmpty(token)) {
                    requestTemplate.header(HEADER_AUTHORIZATION, token);
                }

                // With no current HTTP request, nothing more is added: no from_feign flag, no
                // tenant, no language.
                HttpServletRequest httpServletRequest = HttpUtil.getRequest();
                if (httpServletRequest == null) {
                    return;
                }

                // feign调用的标识（必要）
                requestTemplate.header("from_feign", "true");

                // 传递租户信息
                String tenantId = httpServletRequest.getParameter("tenantId");
                if (StrUtil.isNotEmpty(tenantId)) {
                    // Copied as a query parameter, not a header; absent or empty means none is
                    // added.
                    requestTemplate.query("tenantId", tenantId);
                }
                // 传递语言
                requestTemplate.header("Accept-Language", LocaleContextHolder.getLocale().toLanguageTag());
            }
        };
    }

    @Override
    public boolean inheritParentConfiguration() {
        return false;
    }

}
