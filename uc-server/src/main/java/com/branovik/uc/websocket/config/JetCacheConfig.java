package com.branovik.uc.websocket.config;

import com.alicp.jetcache.anno.config.EnableMethodCache;

import org.springframework.context.annotation.Configuration;

/**
 * 打开 JetCache 方法缓存（本地缓存，见 jetcache.local 设置）
 */
@Configuration
@EnableMethodCache(basePackages = "com.branovik.uc.websocket")
public class JetCacheConfig {
}
