package com.branovik.uc.feign.client.model;

/**
 * @Description 身份-组
 */
public interface BaseGroup extends IdentityType {
    /**
     * 组ID
     */
    String getId();

    /**
     * 名称
     */
    String getName();

    /**
     * 编码
     */
    String getCode();

    /**
     * 类型
     * org job role post position
     */
    String getGroupType();

    /**
     * 身份类型
     */
    @Override
    default String getIdentityType() {
        // All groups report GROUP; subinterfaces only fix the group type.
        return IdentityType.GROUP;
    }
}
