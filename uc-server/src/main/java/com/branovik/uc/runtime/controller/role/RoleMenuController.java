/*
 * Reads and stores the menu grants of a role under /uc/roleMenus/v1, on the plain BaseController.
 * Both endpoints take the role id from the path. Reading returns the converted list directly, with
 * no CommonResult wrapper. Saving converts the posted view objects and passes them with the role
 * id to the manager.
 */
package com.branovik.uc.runtime.controller.role;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.role.manager.RoleMenuManager;
import com.branovik.uc.core.role.mapstruct.RoleMenuConvert;
import com.branovik.uc.core.role.model.RoleMenu;
import com.branovik.uc.core.role.vo.RoleMenuVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 角色菜单关系表控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/uc/roleMenus/v1")
@Tag(name = "角色菜单关系表控制器")
public class RoleMenuController extends BaseController<RoleMenuManager, RoleMenu> {
    /**
     * Mapper between RoleMenuVO and RoleMenu, applied to whole lists.
     */
    @Resource
    RoleMenuConvert roleMenuConvert;
    @GetMapping("/getRoleMenu/{roleId}")
    @Operation(summary = "查询角色菜单", description = "查询角色菜单")
    @Parameters({
        @Parameter(name = "roleId", description = "角色id", required = true, in = ParameterIn.PATH)
    })
    public List<RoleMenuVO> getRoleMenu(@PathVariable String roleId) throws Exception {
        // The manager's RoleMenu list is mapped to VOs and returned bare, unlike saveRoleMenu,
        // which wraps its reply.
        return roleMenuConvert.toVOs(baseService.getRoleMenu(roleId));
    }
    @PostMapping("/saveRoleMenu/{roleId}")
    @Operation(summary = "保存角色菜单授权", description = "保存角色菜单授权")
    @Parameters({
        @Parameter(name = "roleId", description = "角色id", required = true, in = ParameterIn.PATH)
    })
    public CommonResult<String> saveRoleMenu(@PathVariable String roleId, @RequestBody List<RoleMenuVO> vos) throws Exception {
        // The role id goes in separately from the converted entries, so the manager ties them to
        // the role named in the path.
        baseService.saveRoleMenu(roleId,roleMenuConvert.toDTOs(vos));
        // Sent only once saveRoleMenu has returned without throwing.
        return CommonResult.ok();
    }

}
