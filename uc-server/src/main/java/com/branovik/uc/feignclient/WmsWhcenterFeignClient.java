/*
 * Declares a Spring Cloud OpenFeign client for a remote service: a GET that checks whether the
 * current user is a super admin, and a POST that sends an org-code query as JSON to fetch
 * warehouse codes.
 */
package com.branovik.uc.feignclient;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.dto.AuthOrgCodeQueryDto;
import com.branovik.uc.dto.AuthOrgCodeResultDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service name comes from the wms.server.store property and defaults to wms-store-server;
 * contextId keeps this client's bean distinct.
 */
@FeignClient(name = "${wms.server.store:wms-store-server}", contextId = "ucWmsWhcenterFeignClient")
public interface WmsWhcenterFeignClient {

    /**
     * 查询当前用户是否是超管
     */
    @GetMapping("/wmsWhcenter/v1/isAdmin")
    CommonResult<Boolean> isAdmin();

    /**
     * 查询仓库编码rpc接口
     * @param queryDto
     */
    @PostMapping("/wmsWhcenter/v1/queryByOrgCodes")
    CommonResult<AuthOrgCodeResultDto> queryByOrgCodes(@RequestBody AuthOrgCodeQueryDto queryDto);

}
