/*
 * Serves paged job-level lists and user-to-job-level links to external callers under the
 * openApi.prefix path. Each endpoint converts its request body into a typed QueryFilter with
 * toQueryFilter and hands it to one manager. UcJobLevelManager serves the levels and
 * UcUserJobLevelManager serves the user links. The PageList each manager builds is returned
 * directly, without a CommonResult wrapper.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.query.QueryParam;
import com.branovik.uc.manager.UcJobLevelManager;
import com.branovik.uc.manager.UcUserJobLevelManager;
import com.branovik.uc.model.UcJobLevel;
import com.branovik.uc.model.UcUserJobLevel;
import com.branovik.uc.params.org.JobLevelSync;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 职务级别对外接口
 *
 */
@RestController
@RequestMapping("/${openApi.prefix}/jobLevel/v1/")
@Api(tags = "对外职务级别接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块", function = "对外职务级别接口")
public class JobLevelExternalController {

    /**
     * Used only by getJobLevelSyncPage.
     */
    @Autowired
    UcJobLevelManager ucJobLevelManager;

    /**
     * Used only by getJobLevelUserByDataSync.
     */
    @Autowired
    UcUserJobLevelManager ucUserJobLevelManager;


    /**
     * 获取职务级别列表
     *
     * @param jobLevelSync 查询对象
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "jobLevels/getJobLevelSyncPage", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取职务级别列表（带分页信息）", httpMethod = "POST", notes = "获取职务级别列表")
    @OpenApi(description = "获取职务级别列表")
    public PageList<UcJobLevel> getJobLevelSyncPage(@ApiParam(name = "jobLevelSync", value = "查询参数", required = true) @RequestBody JobLevelSync jobLevelSync) throws Exception {
        // The conversion happens here, so the manager deals only with a QueryFilter and never with
        // the sync request type.
        QueryFilter<UcJobLevel> filter= jobLevelSync.toQueryFilter();
        return ucJobLevelManager.getJobLevelPage(filter);
    }

    /**
     * 获取用户职务级别关系列表
     *
     * @param queryParam 查询对象
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "jobLevels/getJobLevelUserByDataSync", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取用户职务级别关系列表（带分页信息）", httpMethod = "POST", notes = "获取用户职务级别关系列表")
    @OpenApi(description = "获取用户职务级别关系列表")
    public PageList<UcUserJobLevel> getJobLevelUserByDataSync(@ApiParam(name = "queryParam", value = "查询参数", required = true) @RequestBody QueryParam queryParam) throws Exception {
        // The assignment types the generic QueryParam filter to UcUserJobLevel, and the manager
        // then applies its conditions and paging.
        QueryFilter<UcUserJobLevel> filter= queryParam.toQueryFilter();
        return ucUserJobLevelManager.getJobLevelUserByDataSync(filter);
    }


}
