/*
 * Binds a method parameter to a variable of the endpoint's path template.
 */
package com.branovik.base.websocket.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 取路径模板中的变量，未给名称时按参数名
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PathParam {
    /**
     * Empty means the parameter's own name is used, which matches the template only when parameter
     * names are kept at compile time.
     */
    String value() default "";
}
