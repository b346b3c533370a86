/*
 * Binds the tenet.feign-client.uc.* settings that locate the user-centre service.
 */
package com.branovik.uc.feign.client.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 用户中心服务的地址：服务名（tenet.feign-client.uc.name）或直接地址（tenet.feign-client.uc.url）
 */
@ConfigurationProperties(prefix = "tenet.feign-client.uc")
public class UcFeignClientProperty {

    private String name = "tenet-uc";

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
