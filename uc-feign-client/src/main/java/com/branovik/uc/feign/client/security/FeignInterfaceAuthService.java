/*
 * Implements InterfaceAuthService by forwarding each request for interface access permissions to
 * the user-center Feign client. The system code is passed through unchanged and the remote list is
 * returned as is. Nothing is cached, so every call makes a network request.
 */
package com.branovik.uc.feign.client.security;

import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.uc.feign.client.restful.UserFeignClient;

import java.util.List;

/**
 * @Description 接口访问权限服务
 */
public class FeignInterfaceAuthService implements InterfaceAuthService {
    private final UserFeignClient userFeignClient;

    public FeignInterfaceAuthService(UserFeignClient userFeignClient) {
        this.userFeignClient = userFeignClient;
    }

    /**
     * 获取接口访问权限
     *
     * @param sysCode 系统标识编码，用来筛选需要拉取的验证信息
     * @return 接口权限列表
     */
    @Override
    public List<InterfaceAuth> getInterfaceAuth(String sysCode) {
        return userFeignClient.getInterfaceAuth(sysCode);
    }
}
