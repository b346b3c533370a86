/*
 * Exposes three user-role endpoints, each handing straight off to the UserRoleManager held in the
 * inherited baseService: a paged query, a bulk save, and removal of users from one role. Paging
 * returns rows converted to UserRoleVO, while save and remove answer with a CommonResult. The
 * controller holds no state of its own between calls.
 */
package com.branovik.uc.runtime.controller.user;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.core.user.vo.UserRoleSaveVO;
import com.branovik.uc.core.user.vo.UserRoleVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "用户角色关系管理控制器")
@RestController
@RequestMapping("/uc/userRoles/v1")
public class UserRoleController extends BaseController<UserRoleManager, UserRole> {

    @Operation(summary = "获取用户角色关系列表", description = "获取用户角色关系列表")
    @PostMapping(value = "/userRoles/page")
    public PageList<UserRoleVO> userRolePage(@RequestBody QueryFilter<UserRole> queryFilter) throws Exception {
        PageList<UserRole> data = baseService.getUserRolePage(queryFilter);
        // The manager returns UserRole rows, and transRowsType rewraps the page with its rows
        // converted to UserRoleVO.
        return data.transRowsType(UserRoleVO.class);
    }


    @Operation(summary = "保存用户角色关系", description = "保存用户角色关系")
    @PostMapping(value = "/userRole/save")
    public CommonResult<String> saveUserRoles(@RequestBody UserRoleSaveVO vo) throws Exception {
        // The manager's CommonResult is returned as is, so the outcome and message of the save are
        // decided there.
        return baseService.saveUserRoles(vo);
    }

    @Operation(summary = "移除角色里的用户", description = "移除角色里的用户")
    @Parameters({
        @Parameter(name = "roleId", description = "角色id", required = true, in = ParameterIn.PATH)
    })
    @DeleteMapping("/userRole/removeRoleUser/{roleId}")
    public CommonResult<String> removeRoleUser(@PathVariable String roleId, @RequestBody List<String> userIds) throws Exception {

        baseService.removeRoleUser(roleId, userIds);
        // ok is reached only when removeRoleUser returns normally, because any exception it throws
        // propagates out of this method.
        return CommonResult.ok();
    }

}
