/*
 * Five identity kinds, each tagging one UserIdentityGroup.
 */
package com.branovik.base.core.context;

/**
 * 用户身份类型
 */
public enum UserIdentityTypeEnums {
    USER, ORG, POST, JOB, ROLE
}
