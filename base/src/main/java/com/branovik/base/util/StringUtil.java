/*
 * String checks that treat null and whitespace-only strings as empty.
 */
package com.branovik.base.util;

/**
 * 字符串工具
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        // "  " counts as empty because of trim().
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }
}
