/*
 * Lets a service hand over its tenant setup scripts for a given database type.
 */
package com.branovik.base.core.tenant;

import com.branovik.base.core.tenant.model.TenantSqlResource;

/**
 * 提供服务给新租户初始化用的 sql
 */
public interface TenantSqlResourceContext {

    TenantSqlResource getServiceInitSqlResource(String dbType);
}
