/*
 * Clears this thread's temporary tenant through BaseContext, leaving its thread-local JWT token
 * untouched.
 */
package com.branovik.base.core.context;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 当前线程的租户信息
 */
@Component
public class TenantContext {
    @Resource
    private BaseContext baseContext;

    /**
     * 清除当前线程设置的租户
     */
    public void cleanAll() {
        baseContext.setTempTenantId(null);
    }
}
