package com.branovik.uc.sdk.feign;

import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.uc.sdk.feign.config.UcSdkFeinConfig;
import com.branovik.uc.sdk.feign.dto.UserDTO;
import com.branovik.uc.sdk.feign.exception.UCFeignFallBackException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 数字化运营平台服务调用接口
 *
 */
@FeignClient(name = "${eip.sdk.uc-service:uc-asm}", contextId = "uc-asm", fallbackFactory = UCFeignFallBackException.class, configuration = UcSdkFeinConfig.class)
public interface UcFeignClient {

    /**
     * 获取外部用户信息
     * @param account 账号
     * @return {@link UserDTO}
     */
    @GetMapping(value = "/uc/users/v1/user/detail/{account}")
    UserDTO getByAccount(@PathVariable("account") String account);

    /**
     * 获取接口权限
     * @param sysCode 系统编码
     * @return {@link InterfaceAuth}
     */
    @GetMapping(value = "/uc/sysInterfaces/v1/sysInterfaces/{sysCode}")
    List<InterfaceAuth> getInterfaceAuth(@PathVariable("sysCode") String sysCode);
}
