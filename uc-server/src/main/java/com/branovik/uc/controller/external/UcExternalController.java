/*
 * Serves user list queries under user/v1/ for external data sync. One endpoint takes a generic
 * QueryFilter of User, the other a typed UserSync body; both hand the body to UserManager. That
 * manager returns a MyBatis-Plus IPage of UserVo, which each endpoint wraps in a PageList before
 * returning it.
 */
package com.branovik.uc.controller.external;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.manager.UcGroupManager;
import com.branovik.uc.core.user.manager.UserImportManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.manager.UserUnderManager;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.params.org.UserSync;
import com.branovik.uc.params.user.UserVo;
import com.branovik.uc.service.UserManagerDetailsServiceImpl;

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
 * 对外接口
 */
@RestController
@RequestMapping("/${openApi.prefix}/user/v1/")
@Api(tags = "对外用户接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块",function = "对外用户接口")
public class UcExternalController {

	/**
	 * Source of both user endpoints: getUserVoList for the generic filter and getUserSyncList for
	 * the typed sync body.
	 */
	@Autowired
	UserManager userService;
	
	@Autowired
	UserImportManager userImportService;
	
	@Autowired
	UserManagerDetailsServiceImpl userManagerDetailsServiceImpl;
	
	@Autowired
	UserRoleManager userRoleService;
	@Autowired
	OrgManager orgManager;
	
	@Autowired
	OrgUserManager orgUserManager;
	@Autowired
	OrgPostManager orgPostManager;
	@Autowired
	OrgJobManager orgJobManager;
	
	@Autowired
	UcGroupManager ucGroupManager;
	@Resource
	UserUnderManager userUnderManager;

	@Resource
	UserUniteManager userUniteManager;
	
	
	/**
	 * 获取用户列表
	 * @param queryFilter
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "users/getUserVoList" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取用户列表" ,httpMethod = "POST", notes = "获取用户列表")
    @OpenApi(description = "获取用户列表")
    public PageList<UserVo> getUserVoList(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter<User> queryFilter)throws Exception {
		// The manager returns a MyBatis-Plus IPage. Wrapping it in PageList gives this endpoint
		// the same page type as the other external endpoints.
		IPage<UserVo> userPage = userService.getUserVoList(queryFilter);
	    // The response page is built only from what the manager returned; this method neither
	    // filters nor reorders the rows.
	    return new PageList<>(userPage);
    }
	
	
	
	
	
	/**
     * 获取用户列表 --- 新
     * @param userSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "users/getUserSyncPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取用户列表" ,httpMethod = "POST", notes = "获取用户列表")
    @OpenApi(description = "获取用户列表(新)")
    public PageList<UserVo> getUserSyncPage(@ApiParam(name="userSync",value = "通用查询对象") @RequestBody UserSync userSync)throws Exception {
        // Same wrapping as getUserVoList. The typed UserSync body replaces the generic QueryFilter
        // and is handed to the manager as it is.
        IPage<UserVo> userPage = userService.getUserSyncList(userSync);
        // Both user endpoints return a PageList of UserVo, so callers read the same result type
        // whichever request form they use.
        return new PageList<>(userPage);
    }
    



	
    
    
}
