/*
 * Registers a Feign request interceptor that puts an Authorization header on outgoing Feign
 * requests. It takes the token from the thread context if there is one, and otherwise copies the
 * header from the current servlet request.
 */
package com.branovik.uc.feign.client.autoconfigure;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.HttpUtil;

import feign.RequestInterceptor;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpHeaders;

/**
 * 调用用户中心时带上当前用户的 token：UCAuthenticationUtil 放入线程上下文的 token，没有时取当前请求的 Authorization 头
 */
@AutoConfiguration
public class UcFeignTokenAutoConfigure {

    @Bean
    public RequestInterceptor ucTokenRequestInterceptor(BaseContext baseContext) {
        return template -> {
            String token = baseContext.getJwtTokenFromThreadLocal();
            // This request can be null, so the fallback branch checks it before reading the
            // header.
            HttpServletRequest request = HttpUtil.getRequest();
            // A context token wins and gets the "Bearer " prefix. The fallback copies the incoming
            // header value verbatim, scheme included. With neither present, no header is added.
            if (StrUtil.isNotBlank(token)) {
                template.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
            } else if (request != null && request.getHeader(HttpHeaders.AUTHORIZATION) != null) {
                template.header(HttpHeaders.AUTHORIZATION, request.getHeader(HttpHeaders.AUTHORIZATION));
            }
        };
    }
}
