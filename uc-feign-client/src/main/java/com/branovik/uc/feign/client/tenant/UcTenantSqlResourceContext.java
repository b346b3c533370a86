/*
 * Supplies tenant initialisation SQL for a database type by asking the Feign client given at
 * construction. Nothing is cached or checked locally, so each call makes one remote request.
 */
package com.branovik.uc.feign.client.tenant;

import com.branovik.base.core.tenant.TenantSqlResourceContext;
import com.branovik.base.core.tenant.model.TenantSqlResource;
import com.branovik.uc.feign.client.restful.UserFeignClient;

/**
 * 租户初始化数据提供者
 */
public class UcTenantSqlResourceContext implements TenantSqlResourceContext {

	private final UserFeignClient userFeignClient;

	public UcTenantSqlResourceContext(UserFeignClient userFeignClient) {
		this.userFeignClient = userFeignClient;
	}

	@Override
	public TenantSqlResource getServiceInitSqlResource(String dbType) {
		return userFeignClient.getServiceInitSqlResource(dbType);
	}
}
