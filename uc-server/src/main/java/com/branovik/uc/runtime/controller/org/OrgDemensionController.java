/*
 * REST endpoints for dimensions (维度) under /uc/orgDemensions/v1. Writes go to the inherited
 * OrgDemensionManager through baseService. Saving converts the validated request into a DTO with
 * orgDemensionConvert. Setting the default dimension and removal are keyed by dimension code
 * instead of primary key. Each write returns the manager's CommonResult to the client unchanged.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.org.manager.OrgDemensionManager;
import com.branovik.uc.core.org.mapstruct.OrgDemensionConvert;
import com.branovik.uc.core.org.model.OrgDemension;
import com.branovik.uc.core.org.vo.OrgDemensionVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：维度管理控制器定义</p>
 *
 */
@RestController
@RequestMapping("/uc/orgDemensions/v1")
@Tag(name = "维度管理控制器")
public class OrgDemensionController extends UcBaseController<OrgDemensionManager, OrgDemension> {

    /**
     * Converts the incoming OrgDemensionVO into the DTO that saveDemension takes.
     */
    @Resource
    OrgDemensionConvert orgDemensionConvert;


    @GetMapping("/detail/{id}")
    @Operation(summary = "维度管理数据详情", description = "维度管理数据详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public OrgDemensionVO detail(@PathVariable String id) throws Exception {
        // The detail view is built by copying matching properties from the model into a new
        // OrgDemensionVO, not through orgDemensionConvert.
        return baseService.get(id).copyProperties(OrgDemensionVO.class);
    }

    @PostMapping("/orgDemension/save")
    @Operation(summary = "新增或者保存维度", description = "新增或者保存维度")
    public CommonResult<String> saveDem(@RequestBody @Valid OrgDemensionVO vo) throws Exception {
        // Bean validation on the body runs before this line because of @Valid, so the manager only
        // receives a DTO built from a request that passed validation.
        return baseService.saveDemension(orgDemensionConvert.toDTO(vo));
    }

    @GetMapping("/orgDemension/setDefault")
    @Operation(summary = "设置默认维度", description = "设置默认维度")
    @Parameters(value = {
            @Parameter(name = "code", description = "维度编码", required = true, in = ParameterIn.QUERY)
    })
    public CommonResult<String> setDefault(@RequestParam String code) throws Exception {
        // The code comes from a required query parameter, so a request without it is rejected
        // before the manager is called.
        return baseService.setDefaultDem(code);
    }

    @DeleteMapping("/orgDemension/remove")
    @Operation(summary = "删除维度（根据维度编码）", description = "删除维度（根据维度编码）")
    public CommonResult<String> removeDem(@RequestBody(required = false) List<String> codes) throws Exception {
        // The body is optional, so codes is null when a client sends no body; removeDem must cope
        // with both null and an empty list.
        return baseService.removeDem(codes);
    }

}
