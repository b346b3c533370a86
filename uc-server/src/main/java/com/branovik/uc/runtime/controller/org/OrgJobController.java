/*
 * REST endpoints for jobs (职务) under /uc/orgJobs/v1. The class-level LogOperateModel marks them as
 * JOB for operation logging. Adding and updating both go through saveJob and differ only in the
 * logged operation type. The paged list turns OrgJob rows into OrgJobVO and adds to each row the
 * comma-joined names and ids of its organizations, taken from OrgJobRelation rows. The detail
 * endpoint reuses that list with an id filter, so one job comes back with the same organization
 * fields as a listing.
 */
package com.branovik.uc.runtime.controller.org;

import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.uc.core.annotation.CheckCodeExit;
import com.branovik.uc.core.annotation.LogOperateModel;
import com.branovik.uc.core.annotation.LogOperateType;
import com.branovik.uc.core.common.enums.OperateTypeEnums;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.core.org.manager.OrgJobRelationManager;
import com.branovik.uc.core.org.mapstruct.OrgJobConvert;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgJobRelation;
import com.branovik.uc.core.org.vo.OrgJobVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：职务定义控制器定义</p>
 *
 */
@RestController
@RequestMapping("/uc/orgJobs/v1")
@Tag(name = "职务定义控制器")
@LogOperateModel(UserIdentityTypeEnums.JOB)
public class OrgJobController extends UcBaseController<OrgJobManager, OrgJob> {

    /**
     * Maps OrgJob models to OrgJobVO for the paged list.
     */
    @Resource
    OrgJobConvert orgJobConvert;
    /**
     * Supplies the job-to-organization relation rows that fill orgNames and orgIds in list.
     */
    @Resource
    OrgJobRelationManager orgJobRelationManager;

    @GetMapping("/orgJob/detail/{id}")
    @Operation(summary = "职务定义数据详情", description = "职务定义数据详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public OrgJobVO detail(@PathVariable String id) throws Exception {
        // Filters on id_ equal to the path id and goes through list, so the detail carries the
        // same organization enrichment; it returns the first row, or null when no job matches.
        QueryFilter<OrgJob> queryFilter = QueryFilter.build();
        queryFilter.addFilter("id_", id, QueryOP.EQUAL);
        PageList<OrgJobVO> list = list(queryFilter);
        if (ObjUtil.isNotEmpty(list.getRows())) {
            return list.getRows().get(0);
        }
        return null;

    }

    /**
     * CheckCodeExit is given the body's code through the expression "#jobVO.code" and OrgJob as
     * the model class; the operation is logged as ADD.
     */
    @PostMapping("/orgJob/add")
    @Operation(summary = "新增或更新职务", description = "新增或更新职务")
    @CheckCodeExit(path = "#jobVO.code", modelClass = OrgJob.class)
    @LogOperateType(OperateTypeEnums.ADD)
    public CommonResult<String> addJob(@RequestBody @Valid OrgJobVO jobVO) throws Exception {
        return baseService.saveJob(jobVO);
    }

    /**
     * Same body and call as addJob; only the logged operation type, EDIT, is different.
     */
    @PostMapping("/orgJob/update")
    @Operation(summary = "新增或更新职务", description = "新增或更新职务")
    @CheckCodeExit(path = "#jobVO.code", modelClass = OrgJob.class)
    @LogOperateType(OperateTypeEnums.EDIT)
    public CommonResult<String> updateJob(@RequestBody @Valid OrgJobVO jobVO) throws Exception {
        return baseService.saveJob(jobVO);
    }

    @PostMapping("/orgJob/queryByOrgId/{orgId}")
    @Operation(summary = "查询组织下的职务", description = "查询组织下的职务")
    @Parameters(value = {@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH)})
    public PageList<OrgJobVO> queryByOrgId(@PathVariable String orgId, @RequestBody QueryFilter<OrgJob> filter) throws Exception {
        // The organization id from the path and the client's filter are both handed to the manager
        // unchanged.
        return baseService.queryByOrgId(orgId, filter);
    }

    @PostMapping("/queryJobWithSelectorLog")
    @Operation(summary = "获取最近用户列表(用户选择器)", description = "获取最近用户列表(用户选择器)")
    public PageList<OrgJob> queryJobWithSelectorLog() throws Exception {
        // Takes no input; the page is built entirely by the manager.
        return baseService.queryWithSelectorLog();
    }

    @PostMapping(value = "/list", produces = {"application/json; charset=utf-8"})
    @Operation(summary = "分页查询结果")
    public PageList<OrgJobVO> list(@RequestBody QueryFilter<OrgJob> queryFilter) {
        // Pages the OrgJob rows through the inherited query, then converts each row on the page to
        // OrgJobVO.
        PageList<OrgJobVO> query = super.query(queryFilter).transRowsType(r -> orgJobConvert.toVO(r));
        if (ObjUtil.isNotEmpty(query.getRows())) {
            // Only the ids on the current page are collected, so the relation lookup stays within
            // one page.
            List<String> jobIds = query.getRows().stream().map(r -> r.getId()).toList();
            // A single IN query loads all relations for the page. Rows with an empty orgName are
            // dropped before grouping by job id. For example, relations (O1,"Sales"), (O2,""),
            // (O3,"Ops") for one job give orgNames "Sales,Ops" and orgIds "O1,O3".
            Map<String, List<OrgJobRelation>> jobMap = orgJobRelationManager.lambdaQuery().in(OrgJobRelation::getJobId, jobIds).list().stream().filter(l -> StrUtil.isNotEmpty(l.getOrgName())).collect(Collectors.groupingBy(r -> r.getJobId()));
            query.getRows().forEach(j -> {
                List<OrgJobRelation> list = jobMap.get(j.getId());
                // A job with no relation left after filtering keeps whatever orgNames and orgIds
                // the converter set.
                if (ObjUtil.isNotEmpty(list)) {
                    // Names and ids are joined from the same list in the same order, so the nth
                    // name lines up with the nth id.
                    j.setOrgNames(StrUtil.join(",", list.stream().map(l -> l.getOrgName()).toList()));
                    j.setOrgIds(StrUtil.join(",", list.stream().map(l -> l.getOrgId()).toList()));
                }
            });
        }
        // The same PageList is returned, with its rows changed in place.
        return query;
    }
}
