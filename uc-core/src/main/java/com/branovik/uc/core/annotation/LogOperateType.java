/*
 * Runtime-kept, method-level marker giving the OperateTypeEnums value (add, edit or delete) that
 * the operation log records.
 */
package com.branovik.uc.core.annotation;

import com.branovik.uc.core.common.enums.OperateTypeEnums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志的操作类型
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogOperateType {
    OperateTypeEnums value();
}
