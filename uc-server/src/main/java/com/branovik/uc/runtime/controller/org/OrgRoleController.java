/*
 * Manages organization-role grants under /uc/orgRoles/v1: it fetches one grant record, grants a
 * role to several organizations in one request and updates the inherit setting of one
 * role-organization grant. All work is handed to the inherited baseService, an OrgRoleManager, and
 * each write endpoint answers with an empty CommonResult success once the manager returns without
 * throwing.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgRoleManager;
import com.branovik.uc.core.org.model.OrgRole;
import com.branovik.uc.core.org.vo.OrgRoleVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <pre>
 * 描述：组织角色管理控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/orgRoles/v1")
@Tag(name = "组织角色管理控制器")
public class OrgRoleController extends BaseController<OrgRoleManager, OrgRole> {

    /**
     * 描述 : 详情接口
     * @return OrgRoleVO 视图对象
     * @throws Exception
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "组织角色管理数据详情", description = "组织角色管理数据详情")
    @Parameters(@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH))
    public OrgRoleVO detail(@PathVariable(value = "id") String id) throws Exception {
        // Reads the grant by primary key and copies its properties into a new OrgRoleVO for the
        // response.
        return baseService.get(id).copyProperties(OrgRoleVO.class);
    }

    /**
     * 给组织授权角色
     */
    @PostMapping(value = "/orgRole/addOrgRole/{roleId}")
    @Operation(summary = "给组织授权角色", description = "给组织授权角色")
    @Parameters(@Parameter(name = "roleId", description = "角色id", required = true, in = ParameterIn.PATH))
    public CommonResult<String> addOrgRole(@PathVariable String roleId,@RequestBody List<String> orgIds) throws Exception{
        // The role ID from the path and the body's list of organization IDs go to the manager
        // together in a single call.
        baseService.addOrgRole(roleId, orgIds);
        return CommonResult.ok();
    }
    
    /**
     * 修改角色组织授权的是否可继承
     * @param roleId 角色ID
     * @param orgId 组织ID
     */
    @GetMapping(value = "/userRole/updateInherit/{roleId}/{orgId}")
    @Operation(summary = "修改角色组织授权的是否可继承", description = "修改角色组织授权的是否可继承")
    @Parameters({
        @Parameter(name = "roleId", description = "角色id", required = true, in = ParameterIn.PATH),
        @Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH)
    })
    public CommonResult<String> updateInherit(@PathVariable String roleId, @PathVariable String orgId) throws Exception{
    	// The two path variables only identify the grant; no new value is passed, so the manager
    	// alone decides the resulting inherit setting.
    	baseService.updateInherit(roleId, orgId);
    	return CommonResult.ok();
    }

}
