/*
 * Exposes REST endpoints under /uc/orgJobRelations/v1 that read one organization-job link and
 * attach or detach jobs for an organization. Each handler takes its input from the path and
 * request body and hands it to the inherited baseService, which the BaseController type parameters
 * bind to OrgJobRelationManager. The two write endpoints return an empty success result once the
 * manager call returns, and any exception from the manager reaches the caller.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgJobRelationManager;
import com.branovik.uc.core.org.model.OrgJobRelation;
import com.branovik.uc.core.org.vo.OrgJobRelationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <pre>
 * 描述：组织职务关联控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/orgJobRelations/v1")
@Tag(name = "组织职务关联控制器")
public class OrgJobRelationController extends BaseController<OrgJobRelationManager, OrgJobRelation> {

    /**
     * 描述 : 详情接口
     * @return OrgJobRelationVO 视图对象
     * @throws Exception
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "组织职务关联数据详情", description = "组织职务关联数据详情")
    @Parameters(@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH))
    public OrgJobRelationVO detail(@PathVariable(value = "id") String id) throws Exception {
        // Loads the relation by primary key and copies its properties into a new OrgJobRelationVO,
        // so callers get the view type rather than the entity.
        return baseService.get(id).copyProperties(OrgJobRelationVO.class);
    }

    /**
     * 移除职务
     * @param orgId 组织ID
     * @param jobIds 职务ID列表
     */
    @Operation(summary = "组织移除职务", description = "组织移除职务")
    @DeleteMapping(value = "/orgJobRelation/removeRelation/{orgId}")
    @Parameters(@Parameter(name = "orgId", description = "orgId", required = true, in = ParameterIn.PATH))
    public CommonResult<String> removeRelation(@PathVariable(value = "orgId") String orgId, @RequestBody List<String> jobIds) throws Exception {
        // The manager takes job IDs first and a list of organization IDs second, so the single
        // path orgId is wrapped in a one-element fixed-size list; for orgId "o1" and body
        // ["j1","j2"] the call becomes removeRelation([j1, j2], [o1]).
        baseService.removeRelation(jobIds, Arrays.asList(orgId));
        return CommonResult.ok();
    }

    /**
     * 组织新增职务
     * @param orgId 组织ID
     * @param jobIds 多个职位ID
     */
    @Operation(summary = "组织新增职务", description = "组织新增职务")
    @PostMapping(value = "/orgJobRelation/addRelation/{orgId}")
    @Parameters(@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH))
    public CommonResult<String> addRelation(@PathVariable(value = "orgId") String orgId,@RequestBody List<String> jobIds) throws Exception {
        // Unlike removal, this manager call takes the organization ID first and the job ID list
        // second, and the body list is passed on unchanged.
        baseService.addRelation(orgId, jobIds);
        return CommonResult.ok();
    }
}
