/*
 * Exposes one POST endpoint that lets an external business system trade its key and secret for an
 * access token. The JSON body is bound to SystemAuthVO and handed unchanged to the injected
 * SystemAuthManager. The resulting AccessTokenVO is wrapped in a success CommonResult.
 */
package com.branovik.uc.system.auth.controller;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.system.auth.manager.SystemAuthManager;
import com.branovik.uc.system.auth.vo.AccessTokenVO;
import com.branovik.uc.system.auth.vo.SystemAuthVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外部系统认证
 *
 */
@RestController
@RequestMapping("/uc/systemsAuth/v1")
@Tag(name = "业务系统认证控制器")
public class SystemAuthController {

	@Resource
	SystemAuthManager systemAuthManager;

	@PostMapping("/bus/accessToken")
	@Operation(description = "通过系统key和秘钥获取token")
	public CommonResult<AccessTokenVO> accessToken(@RequestBody SystemAuthVO systemAuthVO){
		// Only a normal return is wrapped as success here; anything the manager throws, such as an
		// unknown system, propagates out of this method.
		return CommonResult.success(systemAuthManager.accessToken(systemAuthVO));
	}

}
