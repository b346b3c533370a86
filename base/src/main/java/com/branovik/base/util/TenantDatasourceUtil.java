/*
 * Pushes a tenant code onto the dynamic-datasource thread-local stack, so later queries on this
 * thread use the data source named by that code.
 */
package com.branovik.base.util;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

/**
 * 切换到租户的数据源（租户编码即数据源名称，没有该数据源时用主数据源），用完后由调用方 poll 还原
 */
public final class TenantDatasourceUtil {
    private TenantDatasourceUtil() {
    }

    public static void switchDataSource(String tenantCode) {
        // The push is not popped here; each call must be matched by a poll on the same thread, or
        // the switch stays in effect.
        DynamicDataSourceContextHolder.push(tenantCode);
    }
}
