package com.branovik.uc.feign.client.model;

import java.io.Serializable;

/**
 * @Description 用户/组身份
 */
public interface IdentityType extends Serializable {

    /**
     * 身份类型-人员
     */
    String USER = "user";

    /**
     * 身份类型-组
     */
    String GROUP = "group";

    /**
     * 身份类型
     */
    String getIdentityType();
}
