/*
 * Serves one read-only detail endpoint for identity provider records. It uses baseService, which
 * BaseController provides and which acts as the IdentityProviderManager here, and converts the
 * stored entity into the view object returned to the caller.
 */
package com.branovik.uc.runtime.controller.identityprovider;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.identityprovider.manager.IdentityProviderManager;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;
import com.branovik.uc.core.identityprovider.vo.IdentityProviderVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 身份提供方控制器
 *
 */
@RestController
@RequestMapping("/uc/identityProviders/v1")
@Tag(name = "身份提供方控制器")
public class IdentityProviderController extends BaseController<IdentityProviderManager, IdentityProvider> {

    /**
     * GET /uc/identityProviders/v1/detail/{id} takes the primary key from the path and returns an
     * IdentityProviderVO, not the stored model.
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "身份提供方数据详情", description = "身份提供方数据详情")
    @Parameters({@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)})
    public IdentityProviderVO detail(@PathVariable String id) throws Exception {
        // Loading is left entirely to the manager; the controller applies no filtering or checks
        // of its own.
        IdentityProvider identityProvider = baseService.get(id);
        // Converts the loaded entity into the VO type passed in, which becomes the response body.
        return identityProvider.copyProperties(IdentityProviderVO.class);
    }

}
