/*
 * Holds the token answer given to a business system: its lifetime in seconds and a token string
 * that is sent as is in the Authorization header. The empty constructor and setters serve JSON
 * binding, and the other constructor fills both fields at once.
 */
package com.branovik.uc.system.auth.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 业务系统的 token：有效期（秒）与带 "Bearer " 头的 token
 */
@Schema(description = "业务系统 token")
public class AccessTokenVO {

    @Schema(description = "有效期（秒）")
    private long expireTime;

    @Schema(description = "token，可直接作为 Authorization 请求头")
    private String accessToken;

    public AccessTokenVO() {
    }

    public AccessTokenVO(long expireTime, String accessToken) {
        this.expireTime = expireTime;
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
