/*
 * Generates primary keys as strings using MyBatis-Plus IdWorker.
 */
package com.branovik.base.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 唯一主键生成
 */
public final class UniqueIdUtil {
    private UniqueIdUtil() {
    }

    public static String getSuid() {
        return IdWorker.getIdStr();
    }
}
