/*
 * Adapts ForceOfflineService to the user-center Feign client. Each getForceOfflineHours call makes
 * a remote request and returns its Short result unchanged, with nothing cached.
 */
package com.branovik.uc.feign.client.security;

import com.branovik.base.auth.security.ForceOfflineService;
import com.branovik.uc.feign.client.restful.UserFeignClient;

public class FeignForceOfflineService implements ForceOfflineService {
    private final UserFeignClient userFeignClient;

    public FeignForceOfflineService(UserFeignClient userFeignClient) {
        this.userFeignClient = userFeignClient;
    }

    @Override
    public Short getForceOfflineHours() {
        return userFeignClient.getForceOfflineHours();
    }
}
