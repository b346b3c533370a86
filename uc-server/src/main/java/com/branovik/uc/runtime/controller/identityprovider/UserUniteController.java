/*
 * REST endpoints under /uc/userUnites/v1 for the links between local users and external directory
 * accounts. Through BaseController it uses baseService, the UserUniteManager, and also gets the
 * inherited base endpoints. The detail endpoint reads one link by key and returns a view object,
 * and updateByUserId hands a validated body to the manager.
 */
package com.branovik.uc.runtime.controller.identityprovider;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.UserUniteUpdateVO;
import com.branovik.uc.core.identityprovider.vo.UserUniteVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户与外部通讯录关系表控制器
 *
 */
@RestController
@RequestMapping("/uc/userUnites/v1")
@Tag(name = "用户与外部通讯录关系表控制器")
public class UserUniteController extends BaseController<UserUniteManager, UserUnite> {

    /**
     * Returns one user-to-external-directory relation by primary key, turned into a UserUniteVO by
     * copyProperties.
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "用户与外部通讯录关系表数据详情", description = "用户与外部通讯录关系表数据详情")
    @Parameters({@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)})
    public UserUniteVO detail(@PathVariable String id) throws Exception {
        // Loads the link by its primary key through the inherited manager.
        UserUnite userUnite = baseService.get(id);
        return userUnite.copyProperties(UserUniteVO.class);
    }

    @PostMapping("/updateByUserId")
    @Operation(summary = "根据用户ID更新用户与外部通讯录关系", description = "根据用户ID更新用户与外部通讯录关系")
    @Parameters({@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)})
    public void updateByUserId(@RequestBody @Validated UserUniteUpdateVO updateVO) {
        // The manager applies the update by user id; the endpoint returns no body, only the HTTP
        // status.
        baseService.updateByUserId(updateVO);
    }

}
