/*
 * Serves one read endpoint under /uc/orgParams/v1 that returns a single organization parameter
 * record as a view object; all other behaviour comes from BaseController, bound here to
 * OrgParamManager and OrgParam.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgParamManager;
import com.branovik.uc.core.org.model.OrgParam;
import com.branovik.uc.core.org.vo.OrgParamVO;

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
 *
 * <pre>
 * 描述：组织参数控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/orgParams/v1")
@Tag(name = "组织参数控制器")
public class OrgParamController extends BaseController<OrgParamManager, OrgParam> {

    /**
     * 描述 : 详情接口
     * @return OrgParamVO 视图对象
     * @throws Exception
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "组织参数数据详情", description = "组织参数数据详情")
    @Parameters(@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH))
    public OrgParamVO detail(@PathVariable(value = "id") String id) throws Exception {
        // Fetches the OrgParam entity by its primary key through the inherited manager and copies
        // the matching properties into a fresh OrgParamVO, which is what the endpoint serializes
        // back.
        return baseService.get(id).copyProperties(OrgParamVO.class);
    }

}
