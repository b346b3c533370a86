/*
 * Serves role and user-role queries under role/v1/ for external data sync. The older pair takes a
 * raw QueryFilter from the body and adds an equality condition on the current system id from
 * ContextUtil before calling a manager. The newer pair takes a typed sync body and builds its
 * filter with toQueryFilter, adding nothing of its own. roleService answers both role-list
 * endpoints and userRoleService both user-role endpoints. Each request builds its own filter, so
 * no query state is shared between calls.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.DataPermission;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.datasource.DatabaseContext;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.params.org.RoleSync;
import com.branovik.uc.params.org.UserRoleSync;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对外接口 对外角色接口
 */
@RestController
@RequestMapping("/${openApi.prefix}/role/v1/")
@Api(tags = "对外角色接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块", function = "对外角色接口")
public class RoleExternalController {

	
	@Resource
	RoleManager roleService;
	
	@Autowired
	UserManager userService;
	
	/**
	 * Both user-role endpoints call getUserRoleBySysId on this manager; they differ only in how
	 * the filter is built.
	 */
	@Autowired
	UserRoleManager userRoleService;
	
	@Autowired
	DatabaseContext databaseContext;
	

	@RequestMapping(value = "roles/getSystemRolePage",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "获取系统角色列表（带分页信息）", httpMethod = "POST", notes = "获取系统角色列表")
	@DataPermission
	@OpenApi(description="获取系统角色列表")
	public PageList<Role> getSystemRolePage(
			@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter<Role> filter) {
		// Limits results to the system of the current request context. This condition is added on
		// the server side to whatever the caller sent.
		filter.addFilter("sys_id_", ContextUtil.getCurrentSystemId(), QueryOP.EQUAL);
		// The manager receives the caller's conditions and paging together with the system-id
		// condition, all joined in one filter.
		return roleService.getSystemRolePage(filter);
	}

	/**
	 * The body must be a QueryFilter of UserRole; any system condition the caller sent is kept
	 * alongside the one added below.
	 */
	@RequestMapping(value = "roles/getSystemUserRoles",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "根据时间获取系统用户角色关系数据", httpMethod = "POST", notes = "根据时间获取系统用户角色关系数据")
	@OpenApi(description = "根据时间获取系统用户角色关系数据")
	public PageList<UserRole> getSystemUserRoles(
			@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter<UserRole> filter) {
		// The same system restriction as for roles is applied before the user-role lookup by
		// system.
		filter.addFilter("sys_id_", ContextUtil.getCurrentSystemId(), QueryOP.EQUAL);
		// The same manager method serves getSystemUserRoleSync, so results differ between the two
		// paths only by the filter passed in.
		return userRoleService.getUserRoleBySysId(filter);
	}
	
	
	
	/**
	 * Overloads getSystemRolePage; Spring separates the two by path.
	 */
	@RequestMapping(value = "roles/getSystemRoleSyncPage",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "获取系统角色列表（带分页信息）", httpMethod = "POST", notes = "获取系统角色列表")
	@DataPermission
	@OpenApi(description="获取系统角色列表(新)")
	public PageList<Role> getSystemRolePage(
			@ApiParam(name = "roleSync", value = "查询参数", required = true) @RequestBody RoleSync roleSync) {
		// No sys_id_ condition is added here, so the filter holds only what
		// roleSync.toQueryFilter() builds.
		QueryFilter<Role> queryFilter = roleSync.toQueryFilter();
		// Same manager call as the older getSystemRolePage, so any difference in rows comes from
		// the filter alone.
		return roleService.getSystemRolePage(queryFilter);
	}
	
	
	@RequestMapping(value = "roles/getSystemUserRoleSync",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "根据时间获取系统用户角色关系数据", httpMethod = "POST", notes = "根据时间获取系统用户角色关系数据")
	@OpenApi(description = "根据时间获取系统用户角色关系数据(新)")
	public PageList<UserRole> getSystemUserRoleSync(
			@ApiParam(name = "roleSync", value = "查询参数", required = true) @RequestBody UserRoleSync roleSync) {
		// Scope comes only from UserRoleSync.toQueryFilter(); this method adds no current-system
		// condition.
		QueryFilter<UserRole> filter = roleSync.toQueryFilter();
		// Paging and conditions come entirely from the typed body.
		return userRoleService.getUserRoleBySysId(filter);
	}

}
