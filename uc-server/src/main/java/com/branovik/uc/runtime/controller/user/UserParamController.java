/*
 * Serves a detail lookup for one UserParam record. The path id goes to the inherited manager's
 * get, and the loaded entity is copied into a UserParamVO, so callers receive the view-object
 * shape rather than the entity.
 */
package com.branovik.uc.runtime.controller.user;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.user.manager.UserParamManager;
import com.branovik.uc.core.user.model.UserParam;
import com.branovik.uc.core.user.vo.UserParamVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "用户数控制器")
@RestController
@RequestMapping("/uc/userParams/v1")
public class UserParamController extends BaseController<UserParamManager, UserParam> {

    @Operation(summary = "用户数数据详情", description = "用户数数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public UserParamVO detail(@PathVariable String id) throws Exception {
        UserParam userParam = baseService.get(id);
        // Spring serializes the returned UserParamVO, so the response fields are the ones
        // UserParamVO declares, not UserParam's.
        return userParam.copyProperties(UserParamVO.class);
    }
}
