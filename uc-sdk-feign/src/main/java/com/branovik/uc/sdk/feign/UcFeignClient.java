package com.branovik.uc.sdk.feign;

import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.sdk.feign.config.UcSdkFeinConfig;
import com.branovik.uc.sdk.feign.dto.UserDTO;
import com.branovik.uc.sdk.feign.exception.UCFeignFallBackException;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 数字化运营平台服务调用接口
 *
 */
@FeignClient(name = "${uc.sdk.uc-service:eip-uc}", contextId = "uc-asm", fallbackFactory = UCFeignFallBackException.class, configuration = UcSdkFeinConfig.class)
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

    /**
     * 用系统编码（appKey）和秘钥（appSecret）取业务系统 token
     * @param systemAuth appKey、appSecret
     * @return value 中的 accessToken 带有 Bearer 头
     */
    @PostMapping(value = "/uc/systemsAuth/v1/bus/accessToken")
    CommonResult<Map<String, Object>> accessToken(@RequestBody Map<String, String> systemAuth);
}
