/*
 * Settings bound from "jwt."-prefixed properties. All but the secret have defaults, and
 * JwtTokenHandler reads them afresh on each use.
 */
package com.branovik.base.auth.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * JWT 配置：签名密钥、有效期（秒）、请求头，以及业务系统 token 的有效期和可用地址
 */
@Component
@ConfigurationProperties(prefix = "jwt")
public class JwtConfigProperty {
    /**
     * Has no default. JwtTokenHandler needs it set, with a UTF-8 form of at least 32 bytes, to
     * sign or verify any token.
     */
    private String secret;
    /**
     * User token lifetime in seconds; 7200 is two hours.
     */
    private long expiration = 7200;
    private String header = "Authorization";
    /**
     * The trailing space is part of the prefix: getToken strips exactly this string and then trims
     * what remains.
     */
    private String tokenHead = "Bearer ";
    /** 业务系统 token 的有效期（秒） */
    private long busSystemExpiration = 7200;
    /** 接受业务系统 token 的地址 */
    private String[] busSystemPaths = {};

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }

    public long getBusSystemExpiration() {
        return busSystemExpiration;
    }

    public void setBusSystemExpiration(long busSystemExpiration) {
        this.busSystemExpiration = busSystemExpiration;
    }

    public String[] getBusSystemPaths() {
        return busSystemPaths;
    }

    public void setBusSystemPaths(String[] busSystemPaths) {
        this.busSystemPaths = busSystemPaths;
    }
}
