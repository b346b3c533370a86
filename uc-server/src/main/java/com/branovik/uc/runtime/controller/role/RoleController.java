/*
 * Serves role management under /uc/roles/v1: reading a role by code, adding and updating roles,
 * switching their enabled state, copying rights between roles, importing roles and listing recent
 * selector picks. Handlers convert between RoleVO and the Role model with the injected roleConvert
 * where needed, then delegate to the inherited manager. Those returning CommonResult.ok() reach it
 * only after the manager call returns without throwing.
 */
package com.branovik.uc.runtime.controller.role;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.uc.core.annotation.CheckCodeExit;
import com.branovik.uc.core.annotation.LogOperateType;
import com.branovik.uc.core.common.enums.OperateTypeEnums;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.mapstruct.RoleConvert;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.vo.RoleVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <pre>
 * 角色管理控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/uc/roles/v1")
@Tag(name = "角色管理控制器")
public class RoleController extends UcBaseController<RoleManager, Role> {

    /**
     * Mapper between RoleVO and the Role model, used inbound with toDTO and outbound with toVO.
     */
    @Resource
    RoleConvert roleConvert;

    @GetMapping("/role/detail/{code}")
    @Operation(summary = "根据编码查询角色详情", description = "根据编码查询角色详情")
    @Parameters({
        @Parameter(name = "code", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public RoleVO detail(@PathVariable String code) throws Exception {
        // The role is found by its code, not its primary key, and the result is converted to a VO.
        return roleConvert.toVO(baseService.getByCode(code));
    }

    /**
     * The check annotation reads the code through an expression that names the roleVO parameter,
     * so renaming that parameter breaks its path.
     */
    @PostMapping("/role/add")
    @Operation(summary = "新增角色", description = "新增角色")
    @CheckCodeExit(path = "#roleVO.code", modelClass = Role.class)
    @LogOperateType(value = OperateTypeEnums.ADD)
    public CommonResult<String> addRole(@RequestBody @Valid RoleVO roleVO) throws Exception {
        // The validated VO is mapped to a Role before saving; if save throws, no ok result is
        // sent.
        baseService.save(roleConvert.toDTO(roleVO));
        return CommonResult.ok();
    }

    @PostMapping("/role/save")
    @Operation(summary = "更新角色", description = "更新角色")
    @CheckCodeExit(path = "#roleVO.code", modelClass = Role.class)
    @LogOperateType(value = OperateTypeEnums.EDIT)
    public CommonResult<String> saveRole(@RequestBody @Valid RoleVO roleVO) throws Exception {
        // The row to change is chosen by the id carried in the VO, not by the code.
        baseService.updateById(roleConvert.toDTO(roleVO));
        return CommonResult.ok();
    }

    @GetMapping("/role/updateEnabled")
    @Operation(summary = "更新角色的启用或者禁用状态", description = "更新角色的启用或者禁用状态")
    @Parameters({
        @Parameter(name = "ids", description = "主键字符串", required = true, in = ParameterIn.QUERY),
        @Parameter(name = "enabled", description = "角色状态0:禁用，1:启用", required = true, in = ParameterIn.QUERY)
    })
    public CommonResult<String> updateEnabled(@RequestParam String ids, @RequestParam Integer enabled) throws Exception {
        // Both values go unchanged to the manager; per the parameter doc, enabled is 0 to disable
        // and 1 to enable.
        baseService.updateEnabled(ids, enabled);
        return CommonResult.ok();
    }

    @PostMapping("/queryRoleWithSelectorLog")
    @Operation(summary = "获取最近角色列表(角色选择器)", description = "获取最近角色列表(角色选择器)")
    public PageList<RoleVO> queryRoleWithSelectorLog() throws Exception {
        // Takes no request input; the manager builds the page itself and it is returned as is.
        return baseService.queryRoleWithSelectorLog();
    }
    @Operation(summary = "复制角色权限", description = "复制角色权限")
    @Parameters({
        @Parameter(name = "sourceId", description = "源角色id", required = true, in = ParameterIn.PATH)
    })
    @PostMapping("/role/copyRight/{sourceId}")
    public CommonResult<String> copyRight(@PathVariable String sourceId, @RequestBody List<String> targetIds) throws Exception {
        // Rights are copied from sourceId in the path to the ids listed in the body; an empty list
        // is passed on unchanged.
        baseService.copyRight(sourceId,targetIds);
        return CommonResult.ok();
    }

    @PostMapping("/roles/import")
    @Operation(summary = "导入角色", description = "复制角色权限")
    @Parameters({
        @Parameter(name = "status", description = "存在的角色是否覆盖", required = true, in = ParameterIn.PATH)
    })
    public CommonResult<String> importData(MultipartHttpServletRequest request, @RequestParam Optional<Boolean> isCover) throws Exception {
        // A missing isCover becomes false: no isCover gives importData(request, false), while
        // isCover=true passes true; the manager's own CommonResult is returned.
        return baseService.importData(request, isCover.orElse(false));
    }
}
