/*
 * Runtime-kept, class-level marker naming, by a UserIdentityTypeEnums value, the module that
 * operation log entries belong to.
 */
package com.branovik.uc.core.annotation;

import com.branovik.base.core.context.UserIdentityTypeEnums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志所属的模块
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogOperateModel {
    UserIdentityTypeEnums value();
}
