/*
 * Serves paged job lists and user-job links to external callers under the openApi.prefix path.
 * Both job endpoints end in the same OrgJobManager.getJobPage call. One accepts a ready
 * QueryFilter, while the other builds one from a JobSync request with toQueryFilter. The user-job
 * endpoint likewise converts a generic QueryParam into a QueryFilter before handing it to
 * UcUserJobManager.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.query.QueryParam;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.manager.UcUserJobManager;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.model.UcUserJob;
import com.branovik.uc.params.org.JobSync;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 职务对外接口
 *
 */
@RestController
@RequestMapping("/${openApi.prefix}/job/v1/")
@Api(tags = "对外职务接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块", function = "对外职务接口")
public class JobExternalController {

    /**
     * Despite the field name this holds the OrgJobManager, and it backs both job-list endpoints.
     */
    @Resource
    OrgJobManager orgJobService;

    @Resource
    UcUserJobManager ucUserJobManager;


    /**
     * 获取职务列表
     *
     * @param filter 查询对象
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "jobs/getJobPage", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取职务列表（带分页信息）", httpMethod = "POST", notes = "获取职务列表")
    @OpenApi(description = "获取职务列表")
    public PageList<OrgJob> getJobPage(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter) throws Exception {
        // The client-supplied filter is passed through as is, so its conditions and paging are
        // exactly what the caller sent.
        return orgJobService.getJobPage(filter);
    }

    /**
     * 获取职务列表
     *
     * @param jobSync 查询对象
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "jobs/getJobSyncPage", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取职务列表（带分页信息）", httpMethod = "POST", notes = "获取职务列表")
    @OpenApi(description = "获取职务列表(新)")
    public PageList<OrgJob> getJobSyncPage(@ApiParam(name = "jobSync", value = "查询参数", required = true) @RequestBody JobSync jobSync) throws Exception {
        // The sync request is turned into a typed filter first so that it can share getJobPage
        // with the endpoint above.
        QueryFilter<OrgJob> filter= jobSync.toQueryFilter();
        return orgJobService.getJobPage(filter);
    }

    /**
     * 获取用户职务关系列表
     *
     * @param queryParam 查询对象
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "jobs/getJobUserByDataSync", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取用户职务关系列表（带分页信息）", httpMethod = "POST", notes = "获取用户职务关系列表")
    @OpenApi(description = "获取用户职务关系列表(新)")
    public PageList<UcUserJob> getJobUserByDataSync(@ApiParam(name = "queryParam", value = "查询参数", required = true) @RequestBody QueryParam queryParam) throws Exception {
        QueryFilter<UcUserJob> filter= queryParam.toQueryFilter();
        // Conditions and paging come solely from the converted filter, and the manager's PageList
        // goes back to the caller without a CommonResult wrapper.
        return ucUserJobManager.getJobUserByDataSync(filter);
    }


}
