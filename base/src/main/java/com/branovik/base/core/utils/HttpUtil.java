/*
 * Reads the current servlet request from Spring's thread-bound request attributes and works out
 * the client address.
 */
package com.branovik.base.core.utils;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前 HTTP 请求
 */
public final class HttpUtil {
    private HttpUtil() {
    }

    public static HttpServletRequest getRequest() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // Outside a request thread there are no attributes, so this returns null instead of
        // throwing.
        return attributes == null ? null : attributes.getRequest();
    }

    /**
     * 客户端地址，经过代理时取 X-Forwarded-For 的第一个地址
     */
    public static String getIpAddr(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null && !forwarded.isBlank() && !"unknown".equalsIgnoreCase(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
