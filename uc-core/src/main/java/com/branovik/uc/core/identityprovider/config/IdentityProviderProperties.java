/*
 * Spring Boot binds the sso.* settings onto this component: the login mode and the base addresses
 * of the unified authentication server and of each platform's interfaces. UniteManagerImpl reads
 * them while building menu addresses, and it joins each base directly to a path that starts with a
 * slash.
 */
package com.branovik.uc.core.identityprovider.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 单点登录与身份提供方的设置（配置前缀 sso）：登录方式和各平台接口的地址
 */
@Component
@ConfigurationProperties(prefix = "sso")
public class IdentityProviderProperties {
    /**
     * The sso menu address checks mode only against MODE_OAUTH2. The default cas, or any other
     * value, selects the CAS login path.
     */
    public static final String MODE_CAS = "cas";
    public static final String MODE_OAUTH2 = "oauth2";

    /** 统一身份认证的登录方式：cas 票据，oauth2 授权码 */
    private String mode = MODE_CAS;
    /** 统一身份认证服务地址 */
    private String serverUrl;
    /** 企业微信接口地址 */
    private String weixinUrl;
    /** 微信网页授权地址（企业微信与公众号应用菜单） */
    private String weixinOpenUrl;
    /** 微信公众号、小程序接口地址 */
    private String weixinPublicUrl;
    /** 钉钉接口地址 */
    private String dingTalkUrl;
    /** 飞书接口地址 */
    private String flybookUrl;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    /**
     * Base of the OAuth2 authorize address built for both the weixin and the weixinPublic provider
     * types.
     */
    public String getWeixinOpenUrl() {
        return weixinOpenUrl;
    }

    public void setWeixinOpenUrl(String weixinOpenUrl) {
        this.weixinOpenUrl = weixinOpenUrl;
    }

    public String getWeixinPublicUrl() {
        return weixinPublicUrl;
    }

    public void setWeixinPublicUrl(String weixinPublicUrl) {
        this.weixinPublicUrl = weixinPublicUrl;
    }

    public String getDingTalkUrl() {
        return dingTalkUrl;
    }

    public void setDingTalkUrl(String dingTalkUrl) {
        this.dingTalkUrl = dingTalkUrl;
    }

    public String getFlybookUrl() {
        return flybookUrl;
    }

    public void setFlybookUrl(String flybookUrl) {
        this.flybookUrl = flybookUrl;
    }
}
