/*
 * Builds the fallback that Feign uses when a UcFeignClient call fails. Each method logs the
 * failure message at error level and returns null instead of rethrowing. Callers such as
 * UcSdkService.getToken therefore receive null rather than an exception and must check for it.
 */
package com.branovik.uc.sdk.feign.exception;

import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.sdk.feign.UcFeignClient;
import com.branovik.uc.sdk.feign.dto.UserDTO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.stereotype.Component;

/**
 * 客户端Feign fallBack异常融断类
 *
 */
@Component
public class UCFeignFallBackException implements FallbackFactory<UcFeignClient> {

    private static final Logger logger = LoggerFactory.getLogger(UCFeignFallBackException.class);

    @Override
    public UcFeignClient create(Throwable throwable) {
        return new UcFeignClient() {

            @Override
            public UserDTO getByAccount(String account) {
                logger.error("调用EIP-UC服务失败，失败原因，{}", throwable.getMessage());
                return null;
            }

            @Override
            public List<InterfaceAuth> getInterfaceAuth(String sysCode) {
                logger.error("调用EIP-UC服务失败，失败原因，{}", throwable.getMessage());
                return null;
            }

            @Override
            public CommonResult<Map<String, Object>> accessToken(Map<String, String> systemAuth) {
                logger.error("调用EIP-UC服务失败，失败原因，{}", throwable.getMessage());
                return null;
            }
        };

    }

}
