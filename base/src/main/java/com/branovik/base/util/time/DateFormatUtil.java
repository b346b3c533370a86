/*
 * Formats a LocalDateTime with a pattern string.
 */
package com.branovik.base.util.time;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期格式化
 */
public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    public static String format(LocalDateTime time, String pattern) {
        // A null time yields null instead of throwing; the pattern is compiled again on each call.
        return time == null ? null : time.format(DateTimeFormatter.ofPattern(pattern));
    }
}
