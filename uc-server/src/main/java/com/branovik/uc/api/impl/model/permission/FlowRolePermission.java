/*
 * Permission type for flow roles whose current profile is the set of flow entries a remote
 * user-center service returns for the logged-in user.
 */
package com.branovik.uc.api.impl.model.permission;

import com.branovik.base.feign.UCFeignService;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IPermission;

import java.util.Set;

import javax.annotation.Resource;

public class FlowRolePermission extends GroupPermission implements IPermission {

	@Resource
	UCFeignService ucFeignService;

	@Override
	public String getTitle() {
		return "流程角色";
	}

	@Override
	public String getType() {
		return "flowRole";
	}

	@Override
	public Set<String> getCurrentProfile() {
		// Performs a remote call on every invocation and returns the service's set without
		// caching.
		return ucFeignService.getFlowListByUserId(ContextUtil.getCurrentUserId());
	}

}
