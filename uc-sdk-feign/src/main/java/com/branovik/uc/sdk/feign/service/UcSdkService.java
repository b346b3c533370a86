package com.branovik.uc.sdk.feign.service;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.branovik.uc.sdk.feign.UcFeignClient;
import com.branovik.uc.sdk.feign.properties.UcSdkProperty;

import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * 服务代码定制用的Sdk底层管理类
 *
 */
public class UcSdkService {

    // 项目属性
    UcSdkProperty ucSdkProperty;

    /**
     * This is static, so it is shared by every instance. The Feign interceptor reads it on the
     * calling thread, so it must be cleared after each call.
     */
    private static final ThreadLocal<String> threadLocalToken = new ThreadLocal<>();

    private static final String UNDERLINE = "_";


    /**
     * 用户Token缓存，过期时间取配置的tokenTimeout(秒)
     */
    private final Cache<String, String> tokenCache;

    public UcSdkService(UcSdkProperty ucSdkProperty) {
        this.ucSdkProperty = ucSdkProperty;
        long tokenTimeout = ucSdkProperty.getTokenTimeout();
        // Entries expire tokenTimeout seconds after being written, and the cache holds at most
        // 10000 entries.
        this.tokenCache = Caffeine.newBuilder().expireAfterWrite(tokenTimeout, TimeUnit.SECONDS).maximumSize(10000).build();
    }


    /**
     * 执行服务代码
     *
     * @param currentUserAccount 当前用户账号
     * @param supplier 执行方法
     * @return {@link T}
     * @throws Exception 异常
     */
    public <T> T execute(String currentUserAccount, Supplier<T> supplier) throws Exception{
        // The token is cleared in finally even when supplier fails, so a pooled thread does not
        // carry it into a later request.
        try {
            // 获取token
            getToken(ucSdkProperty.getSysCode(), ucSdkProperty.getSecretKey(), currentUserAccount);

            return  supplier.get();
        }finally {
            // 清除token
            clearThreadToken();
        }
    }


    /**
     * 执行服务代码
     *
     * @param currentUserAccount 当前用户账号
     * @param supplier 执行方法
     * @param exceptionCatch 自定义异常捕获
     * @return {@link T}
     * @throws Exception 异常
     */
    public <T> T execute(String currentUserAccount, Supplier<T> supplier, Consumer<Exception> exceptionCatch) throws Exception{
        // Any exception is handed to exceptionCatch and null is returned. If exceptionCatch itself
        // throws, that exception propagates after the token is cleared.
        T result = null;
        try {
            // 获取token
            getToken(ucSdkProperty.getSysCode(), ucSdkProperty.getSecretKey(), currentUserAccount);
            result =  supplier.get();
        }catch (Exception error){
            exceptionCatch.accept(error);
        }finally {
            // 清除token
            clearThreadToken();
        }
        return result;
    }

    /**
     * 获取token，将缓存中的token存放到线程变量内，当本次请求完毕后，再手动删除Token。
     *
     * @param sysCode   系统代码
     * @param secretKey 密钥
     * @param account   当前用户账号
     */
    public void getToken(String sysCode, String secretKey, String account) {
        // The key is sysCode_secretKey_account. For example, "a", "k" and "u" give "a_k_u".
        StringJoiner tokenCacheKey = new StringJoiner(UNDERLINE);
        tokenCacheKey.add(sysCode);
        tokenCacheKey.add(secretKey);
        tokenCacheKey.add(account);
        
        String token = getTokenFromCache(tokenCacheKey.toString());

        // 空说明缓存中没有token：向UC取业务系统token，放入缓存和线程变量
        if (StrUtil.isEmptyIfStr(token)) {
            token = (String) SpringUtil.getBean(UcFeignClient.class)
                    .accessToken(Map.of("appKey", sysCode, "appSecret", secretKey)).getValue().get("accessToken");
            tokenCache.put(tokenCacheKey.toString(), token);
            threadLocalToken.set(token);
        }
    }

    private String getTokenFromCache(String tokenCacheKey) {
        // This only reads the cache. On a miss or an empty value, the thread token is left as it
        // was and getToken fetches a new one.
        String token = tokenCache.getIfPresent(tokenCacheKey);
        if (StrUtil.isNotEmpty(token)) {
            threadLocalToken.set(token);
        }
        return token;
    }
    
    /**
     * 清除ThreadLocal中的Token
     */
    public void clearThreadToken() {
        threadLocalToken.remove();
    }
    
    /**
     * 通过ThreadLocal获取认证Token 
     * @return Token
     */
    public static String getThreadToken() {
        // Returns null when no token was set on this thread.
        return threadLocalToken.get();
    }

}
