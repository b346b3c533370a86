/*
 * Credentials with which a business system asks for a token: its system code and its secret. With
 * only the implicit empty constructor, binding fills it through the setters.
 */
package com.branovik.uc.system.auth.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 业务系统取 token 的凭据：系统编码（appKey）与系统秘钥（appSecret）
 */
@Schema(description = "业务系统认证")
public class SystemAuthVO {

    @Schema(description = "系统编码")
    private String appKey;

    @Schema(description = "系统秘钥")
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
