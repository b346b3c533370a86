/*
 * Describes a user identity that is also a Spring Security UserDetails and is serializable. It
 * adds getters for profile data, the admin flag, the tenant and the ids of the user's groups.
 */
package com.branovik.uc.feign.client.model;

import java.io.Serializable;
import java.util.List;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * 身份-用户
 */
public interface BaseUser extends IdentityType, UserDetails, Serializable {
    /**
     * 用户Id
     */
    String getUserId();

    /**
     * 用户姓名
     */
    String getFullname();

    /**
     * 邮箱
     */
    String getEmail();

    /**
     * 手机号码
     */
    String getMobile();

    /**
     * 是否超级管理员
     *
     * @return 是否超级管理员
     */
    boolean isAdmin();

    /**
     * 账户
     */
    String getAccount();

    /**
     * 状态
     */
    Integer getStatus();

    /**
     * 租户ID
     */
    String getTenantId();

    /**
     * 用户所属组的ID集合
     */
    List<String> getGroupIds();

    /**
     * Implementers get "user" as their identity type by default, which sets users apart from
     * groups, whose identity type is "group".
     */
    @Override
    default String getIdentityType() {
        return IdentityType.USER;
    }
}
