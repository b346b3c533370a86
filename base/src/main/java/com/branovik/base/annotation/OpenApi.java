/*
 * Runtime-retained annotation for types and methods with three string elements describing an open
 * endpoint; each defaults to an empty string when left out.
 */
package com.branovik.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 开放接口说明
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OpenApi {
    String moduleName() default "";

    String function() default "";

    String description() default "";
}
