/*
 * Holds a shared cache key string for user-region association data.
 */
package com.branovik.casic.constants;

public interface CacheKeyConstExt {
    // 用户区域关联关系
    public static final String EIP_UC_USER_REGION = "eip:uc:user:region";
}
