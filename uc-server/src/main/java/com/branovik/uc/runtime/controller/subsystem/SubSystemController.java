/*
 * Exposes subsystem reads and an enable/disable toggle under /uc/subSystem/v1, and each handler
 * delegates to the SubSystemManager that the UcBaseController parent holds as baseService. Read
 * results are SubSystem models, which the injected SubSystemConvert turns into SubSystemVO before
 * they are serialized. Exceptions from the manager propagate out of every handler unchanged.
 */
package com.branovik.uc.runtime.controller.subsystem;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.subsystem.manager.SubSystemManager;
import com.branovik.uc.core.subsystem.mapstruct.SubSystemConvert;
import com.branovik.uc.core.subsystem.model.SubSystem;
import com.branovik.uc.core.subsystem.vo.SubSystemVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：uc_subsystem 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/subSystem/v1")
@Tag(name = "子系统管理控制器")
public class SubSystemController extends UcBaseController<SubSystemManager, SubSystem> {

    /**
     * Both read handlers use this mapper to turn models into VOs, one at a time or as a list.
     */
    @Resource
    SubSystemConvert subSystemConvert;

    /**
     * 子系统管理管理详情查询。
     *
     * @param id 子系统管理管理id
     * @return 业务数据
     */
    @Operation(summary = "子系统管理数据详情", description = "子系统管理数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public SubSystemVO detail(@PathVariable String id) throws Exception {
        // The result of get goes straight into toVO, so the mapper's handling of a missing record
        // decides the response for an unknown id.
        return subSystemConvert.toVO(this.baseService.get(id));
    }
    /**
     * 获取所有的启用状态的子系统
     *
     * @return 子系统数据
     */
    @Operation(summary = "获取所有启用的子系统", description = "获取所有启用的子系统")
    @GetMapping("/subSystem/allEnabled")
    public List<SubSystemVO> getAllEnabled() throws Exception {
        // getAllEnabled decides which subsystems count as enabled; this handler only maps the
        // returned list element by element.
        return subSystemConvert.toVOs(this.baseService.getAllEnabled());
    }
    /**
     * 更新子系统的启用或者禁用状态
     *
     * @param ids 主键字符串
     * @param enabled 子系统状态 0：禁用，1：启用
     * @return 操作状态
     */
    @GetMapping("/subSystem/updateEnabled")
    @Operation(summary = "更新子系统的启用或者禁用状态", description = "更新子系统的启用或者禁用状态")
    @Parameters({
            @Parameter(name = "ids", description = "主键字符串", required = true, in = ParameterIn.QUERY),
            @Parameter(name = "enabled", description = "子系统状态0:禁用，1:启用", required = true, in = ParameterIn.QUERY),
    })
    public CommonResult<String> updateEnabled(@RequestParam String ids,@RequestParam Integer enabled) throws Exception{
        // Both query values are forwarded unchanged, so the manager sets the format of ids and the
        // meaning of enabled, which is documented as 0 or 1.
        this.baseService.updateEnabled(ids,enabled);
        return CommonResult.ok();
    }
}
