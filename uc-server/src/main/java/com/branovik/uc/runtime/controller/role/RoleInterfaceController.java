/*
 * Handles interface grants for roles under /uc/roleInterfaces/v1, extending the plain
 * BaseController rather than UcBaseController. One endpoint maps posted view objects to models and
 * hands them to the manager to store. The other fetches a role's grant records for a posted list
 * of ids and maps them back to view objects.
 */
package com.branovik.uc.runtime.controller.role;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.role.manager.RoleInterfaceManager;
import com.branovik.uc.core.role.mapstruct.RoleInterfaceConvert;
import com.branovik.uc.core.role.model.RoleInterface;
import com.branovik.uc.core.role.vo.RoleInterfaceVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 角色接口关系表控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/uc/roleInterfaces/v1")
@Tag(name = "角色接口关系表控制器")
public class RoleInterfaceController extends BaseController<RoleInterfaceManager, RoleInterface> {

    /**
     * Mapper between RoleInterfaceVO and RoleInterface, used in both directions by the handlers.
     */
    @Resource
    RoleInterfaceConvert roleInterfaceConvert;

    @PostMapping("/saveRoleInterface")
    @Operation(summary = "保存接口授权", description = "保存接口授权")
    public CommonResult<String> saveRoleInterface(@RequestBody List<RoleInterfaceVO> vos) throws Exception {
        // The whole list is converted at once and saved in a single manager call, so a failure
        // there skips the ok result.
        baseService.saveRoleInterface(roleInterfaceConvert.toDTOs(vos));
        return CommonResult.ok();
    }

    @PostMapping("/getRoleInterface/{roleId}")
    @Operation(summary = "根据角色编码和接口id查询接口的授权情况", description = "根据角色编码和接口id查询接口的授权情况")
    @Parameters({
            @Parameter(name = "roleId", description = "角色别名", required = true, in = ParameterIn.PATH)
    })
    public CommonResult<List<RoleInterfaceVO>> getRoleInterface(@PathVariable String roleId, @RequestBody List<String> ids) throws Exception {
        // The role id comes from the path and the ids to check come from the body list.
        List<RoleInterface> list = baseService.getRoleInterface(roleId, ids);
        // The found records are converted to VOs and attached as the value of a success result.
        return CommonResult.ok().value(roleInterfaceConvert.toVOs(list));
    }

}
