/*
 * Static helpers for emptiness checks and for setting a bean property by name.
 */
package com.branovik.base.util;

import com.branovik.base.core.utils.BeanUtil;

import org.springframework.beans.BeanWrapperImpl;

/**
 * 对象工具
 */
public final class BeanUtils {
    private BeanUtils() {
    }

    public static boolean isEmpty(Object value) {
        return BeanUtil.isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * 设置对象的属性值，属性不存在时抛出异常
     */
    public static void setProperty(Object bean, String name, Object value) {
        // Spring's BeanWrapperImpl resolves the name, including nested paths such as "a.b", and
        // converts the value to the property type where it can.
        new BeanWrapperImpl(bean).setPropertyValue(name, value);
    }
}
