/*
 * Exposes job-post data to external callers over POST, passing each request to OrgPostManager. It
 * shares the "/${openApi.prefix}/org/v1/" base path with the org controller, so its orgPosts paths
 * must stay distinct from the orgs and orgUsers paths there. One endpoint takes a generic
 * QueryFilter and the newer one takes a PostSync object.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.params.org.PostSync;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对外接口
 */
@RestController
@RequestMapping("/${openApi.prefix}/org/v1/")
@Api(tags = "对外岗位接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块",function = "对外岗位接口")
public class PostExternalController {

	/**
	 * Injected by Spring; both endpoints delegate to it and do no work of their own.
	 */
	@Autowired
	OrgPostManager postService;
	
	/**
	 * 获取岗位列表
	 * @param queryFilter
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "orgPosts/getOrgPostPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取岗位列表（分页）" ,httpMethod = "POST", notes = "获取岗位列表（分页）")
    @OpenApi(description = "获取岗位列表")
    public PageList<OrgPost> getOrgPostPage(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter queryFilter)throws Exception {
		// The QueryFilter here is raw, with no type argument, so the body is not tied to OrgPost
		// at compile time; the manager's data-sync method applies it.
		return postService.getOrgPostByDataSync(queryFilter);
    }
	
	/**
     * 获取岗位列表
     * @param postSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "orgPosts/getOrgPostSyncPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取岗位列表（分页）" ,httpMethod = "POST", notes = "获取岗位列表（分页）")
    @OpenApi(description = "获取岗位列表(新)")
    public PageList<OrgPost> getOrgPostSyncPage(@ApiParam(name="postSync",value = "通用查询对象") @RequestBody PostSync postSync)throws Exception {
        // Newer variant taking PostSync; the manager's sync method reads its fields and builds the
        // page.
        return postService.getOrgPostSyncList(postSync);
    }
}
