/*
 * Serializable record of one permitted endpoint by name, URL and HTTP method, returned in lists by
 * InterfaceAuthService.getInterfaceAuth.
 */
package com.branovik.base.auth.security;

import java.io.Serializable;

/**
 * 一个有权访问的接口：请求地址与请求方式
 */
public class InterfaceAuth implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 接口名称 */
    private String name;
    /** 接口地址 */
    private String url;
    /** 请求方式（GET、POST...），为空表示不限 */
    private String requestType;

    public InterfaceAuth() {
    }

    /**
     * Arguments go in the order name, url, requestType, matching the field order, and are stored
     * as given.
     */
    public InterfaceAuth(String name, String url, String requestType) {
        this.name = name;
        this.url = url;
        this.requestType = requestType;
    }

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

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
