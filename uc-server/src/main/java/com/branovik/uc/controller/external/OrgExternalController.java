/*
 * Exposes organisation, unit, department and org-user data to external callers over POST under the
 * shared open-API prefix, handing each request to OrgManager or OrgUserManager and returning their
 * results unchanged. Endpoints come in two sets: the older ones take a generic QueryFilter body,
 * and the newer ones take sync parameter objects (OrgSync, QueryParam, UserSync). Only the newer
 * org-user endpoint does work of its own, narrowing the query to the orgs found through a code
 * word before delegating. Several Java method names are overloaded across the two sets, so Spring
 * tells them apart by request path, not by name.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.params.org.DepartMentVo;
import com.branovik.uc.params.org.OrgSync;
import com.branovik.uc.params.org.UnitVo;
import com.branovik.uc.params.org.UserSync;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
@Api(tags = "对外组织接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块",function = "对外组织接口")
public class OrgExternalController {

	/**
	 * Injected by Spring; serves every org, unit and department query here, plus the code-word
	 * lookup used by the newer org-user endpoint.
	 */
	@Autowired
	OrgManager orgService;
	
	/**
	 * Injected by Spring; both org-user endpoints end in its getOrgUserByDataSync, so the old and
	 * new routes share one query path.
	 */
	@Autowired
	OrgUserManager orgUserService;
	
	/**
	 * 获取组织列表
	 * @param queryFilter
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "orgs/getOrgPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取组织列表（数据同步）" ,httpMethod = "POST", notes = "获取单位列表")
    @OpenApi(description = "获取组织列表")
    public PageList<Org> getOrgPage(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter<Org> queryFilter)throws Exception {
		// The caller's QueryFilter goes to the manager unchanged, so paging and filtering come
		// entirely from the request body.
		return orgService.getOrgList(queryFilter);
    }
	
	
	
	/**
	 * 获取单位列表
	 * @param queryFilter
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "orgs/getUnitPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取单位列表（数据同步）" ,httpMethod = "POST", notes = "获取单位列表")
    @OpenApi(description = "获取单位列表")
    public PageList<UnitVo> getUnitPage(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter<Org> queryFilter)throws Exception {
		// Takes the same filter type as getOrgPage, but the manager returns UnitVo views rather
		// than Org entities.
		return orgService.getAllUnitList(queryFilter);
    }
	
	/**
	 * 获取部门列表
	 * @param queryFilter
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "orgs/getDepartMentPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取部门列表（数据同步）" ,httpMethod = "POST", notes = "获取部门列表")
    @OpenApi(description = "获取部门列表")
    public PageList<DepartMentVo> getDepartMentPage(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter<Org> queryFilter)throws Exception {
		// Takes the same filter type as getOrgPage, but the result is built from DepartMentVo
		// views.
		return orgService.getDepartMentList(queryFilter);
    }
	
	/**
	 * 获取用户组织关系数据（数据同步）
	 * @param queryFilter
	 * @return
	 */
	@RequestMapping(value = "orgUsers/getOrgUserByDataSync" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取用户组织关系数据（数据同步）" ,httpMethod = "POST", notes = "获取用户组织关系数据（数据同步）")
    @OpenApi(description = "获取用户组织关系数据")
    public PageList<OrgUser>  getOrgUserByDataSync(@ApiParam(name="queryFilter",value = "通用查询对象") @RequestBody QueryFilter<OrgUser> queryFilter)throws Exception {
		// Older route; the typed filter is passed through as sent, with no code-word narrowing.
		return orgUserService.getOrgUserByDataSync( queryFilter);
	}
	
	/**
     * 获取组织列表 -- 新
     * @param orgSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "orgs/getOrgSyncPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取组织列表（数据同步）" ,httpMethod = "POST", notes = "获取单位列表")
    @OpenApi(description = "获取组织列表(新)")
    public PageList<Org> getOrgSyncPage(@ApiParam(name="orgSync",value = "通用查询对象") @RequestBody OrgSync orgSync)throws Exception {
        // Newer variant: the body is an OrgSync object rather than a QueryFilter, so its fields
        // are read by the manager's sync method.
        return orgService.getOrgSyncList( orgSync);
    }
    
    /**
     * 获取单位列表
     * @param orgSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "orgs/getUnitSyncPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取单位列表（数据同步）" ,httpMethod = "POST", notes = "获取单位列表")
    @OpenApi(description = "获取单位列表(新)")
    public PageList<UnitVo> getUnitPage(@ApiParam(name="orgSync",value = "通用查询对象") @RequestBody OrgSync orgSync)throws Exception {
        // Overloads getUnitPage(QueryFilter); the two differ in path, so they never clash even
        // though the names match.
        return orgService.getUnitSyncList( orgSync);
    }
    
    /**
     * 获取部门列表
     * @param orgSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "orgs/getDepartMentSyncPage" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取部门列表（数据同步）" ,httpMethod = "POST", notes = "获取部门列表")
    @OpenApi(description = "获取部门列表(新)")
    public PageList<DepartMentVo> getDepartMentPage(@ApiParam(name="orgSync",value = "通用查询对象") @RequestBody OrgSync orgSync)throws Exception {
        // Overloads getDepartMentPage(QueryFilter) and is reached only through its own sync path.
        return orgService.getDepartMentSyncList( orgSync);
    }
    
    /**
     * 获取用户组织关系数据（数据同步）
     * @param queryParam
     * @return
     */
    @RequestMapping(value = "orgUsers/getOrgUserDataSync" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "获取用户组织关系数据（数据同步）" ,httpMethod = "POST", notes = "获取用户组织关系数据（数据同步）")
    @OpenApi(description = "获取用户组织关系数据(新)")
    public PageList<OrgUser>  getOrgUserByDataSync(@ApiParam(name="orgSync",value = "通用查询对象") @RequestBody QueryParam queryParam)throws Exception {
        // Converts the generic parameter object into the same QueryFilter type the older endpoint
        // accepts, so both routes end in one manager call.
        QueryFilter<OrgUser> queryFilter = queryParam.toQueryFilter();
        String orgCodeWord = queryParam.getOrgCodeWord();
        // Starts empty, so if the code word matches no org, the IN filter below still receives a
        // list rather than null.
        List<String> orgIdList = new ArrayList<>();
        if(StringUtil.isNotEmpty(orgCodeWord)) {
            // Looks up the orgs that match the code word; their ids become the org restriction for
            // the user query.
            List<Org> syncOrgListByCodeWord = orgService.getSyncOrgListByCodeWord(orgCodeWord);
            if(BeanUtils.isNotEmpty(syncOrgListByCodeWord)) {
                // distinct() drops repeated ids, for example orgs [A, A, B] give [A, B], which
                // keeps the IN list short.
                orgIdList = syncOrgListByCodeWord.stream().map(Org::getId).distinct().collect(Collectors.toList());
            }
            // Added only when a code word was given, and joined with AND so it narrows whatever
            // the QueryParam already filters; it is added even if the list is empty.
            queryFilter.addFilter("ORG_ID_",orgIdList, QueryOP.IN, FieldRelation.AND);
        }
        // Same manager call as the older route, now with the org restriction applied when one was
        // built.
        return orgUserService.getOrgUserByDataSync( queryFilter);
    }
    

    /**
     * 根据用户id获取用户所属的实际组织(数据同步)
     * @param userSync
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "orgs/getActualOrgSync" ,method  = RequestMethod.POST, produces = "application/json; charset=utf-8" )
    @ApiOperation(value = "根据用户id获取用户所属的实际组织（数据同步）" ,httpMethod = "POST", notes = "根据用户id获取用户所属的实际组织")
    @OpenApi(description = "根据用户id获取用户所属的实际组织")
    public CommonResult<Org> getActualOrgSync(@ApiParam(name="orgSync",value = "通用查询对象") @RequestBody UserSync userSync)throws Exception {
        // The org found for the user's id is wrapped in a success CommonResult rather than
        // returned bare like the page endpoints.
        return CommonResult.ok().value(orgService.getActualOrgByUserIdDataSync(userSync.getId()));
    }

	
	
}
