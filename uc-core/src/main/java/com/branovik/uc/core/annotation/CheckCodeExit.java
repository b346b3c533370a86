package com.branovik.uc.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 保存前校验编码是否已被其它记录使用
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckCodeExit {
    /**
     * 取编码的表达式（基于方法参数名），例如 #roleVO.code；同一对象的 id 属性视为记录自身的主键
     */
    String path();

    /**
     * 编码所在的实体
     */
    Class<?> modelClass();
}
