/*
 * Exposes REST endpoints under /uc/orgs/v1 for reading, saving, tree-querying and cascade-deleting
 * organisations. Each handler does no work of its own: it passes its path variable or request body
 * straight to the inherited baseService and returns that result. The one exception is the detail
 * endpoint, which converts the loaded entity to OrgVO before returning it. The handlers share no
 * state and need no particular call order.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.uc.core.annotation.CheckCodeExit;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.mapstruct.OrgConvert;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.vo.OrgMoreInfoVO;
import com.branovik.uc.core.org.vo.OrgTreeQueryVo;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组织架构
 *
 */
@RestController
@RequestMapping("/uc/orgs/v1")
@Tag(name = "组织架构控制器")
public class OrgController extends UcBaseController<OrgManager, Org> {
    @Resource
    OrgConvert orgConvert;

    /**
     * 获取组织架构的详情
     *
     * @param id 业务对象主键
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "组织架构数据详情", description = "组织架构数据详情")
    @Parameters({
            // Swagger @Parameter annotations only document the endpoint; the value is bound by
            // @PathVariable from the {id} segment.
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public OrgVO detail(@PathVariable String id) throws Exception {
        // The entity fetched by id is turned into an OrgVO with the entity's own copyProperties,
        // so the response has OrgVO's shape rather than the stored model's.
        return baseService.get(id).copyProperties(OrgVO.class);
    }

    /**
     * 获取组织的详细信息(包含分管授权和扩展参数)
     */
    @GetMapping(value = "/org/moreInfo/{id}")
    @Operation(summary = "获取组织的详细信息(包含分管授权和扩展参数)", description = "获取组织的详细信息(包含分管授权和扩展参数)")
    @Parameters({
            // The documentation calls this value the organisation code, but it is bound from the
            // same {id} path segment and passed to getMoreInfo unchanged.
            @Parameter(name = "id", description = "组织编码", required = true, in = ParameterIn.PATH)
    })
    public OrgMoreInfoVO getMoreInfo(@PathVariable String id) throws Exception {
        return baseService.getMoreInfo(id);
    }

    /**
     * 新增或保存组织
     *
     * @param moreInfoVO 更多信息
     */
    @PostMapping(value = "/org/saveMore")
    @Operation(summary = "新增或保存组织", description = "新增或保存组织")
    @CheckCodeExit(path = "#moreInfoVO.org.code", modelClass = Org.class)
    public CommonResult<String> saveMore(@RequestBody @Valid OrgMoreInfoVO moreInfoVO) throws Exception {
        // The @CheckCodeExit expression "#moreInfoVO.org.code" refers to this parameter by name,
        // so renaming moreInfoVO or moving the code field would break that check; @Valid runs bean
        // validation on the body before this line is reached.
        return baseService.saveOrg(moreInfoVO);
    }

    /**
     * 获取组织树（根据维度id或上级组织id）
     *
     * @param params 参数
     */
    @PostMapping(value = "/orgs/getTreeByParentAndDem")
    @Operation(summary = "获取组织树（根据维度id或上级组织id）", description = "获取组织树（根据维度id或上级组织id）")
    public List<OrgVO> getByParentAndDemToTree(@RequestBody OrgTreeQueryVo params) throws Exception {
        // The body is not annotated @Valid, so a query object with neither a dimension nor a
        // parent id reaches the manager unchecked.
        return baseService.getTreeByParentAndDem(params);
    }

    /**
     * 根据id删除组织和下级组织
     *
     * @param id 上级id
     */
    @DeleteMapping(value = "/org/removeCascade/{id}")
    @Operation(summary = "根据id删除菜单和下级菜单")
    @Parameter(name = "id", description = "上级id", in = ParameterIn.PATH)
    public CommonResult<String> removeCascade(@PathVariable String id) {
        // Unlike the other handlers this one declares no checked exception, and the manager's
        // CommonResult is returned as is.
        return baseService.removeCascade(id);
    }

    /**
     * 获取最近组织列表(组织选择器)
     */
    @PostMapping("/queryOrgWithSelectorLog")
    @Operation(summary = "获取最近组织列表(组织选择器)", description = "获取最近组织列表(组织选择器)")
    public PageList<OrgVO> queryOrgWithSelectorLog() throws Exception {
        // The request takes no body or parameters, so anything that narrows the
        // recent-organisation list is resolved inside the manager call.
        return baseService.queryOrgWithSelectorLog();
    }
}
