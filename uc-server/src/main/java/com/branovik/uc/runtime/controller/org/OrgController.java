/*
 * REST endpoints under /uc/orgs/v1 for reading, saving, deleting and listing organizations. Almost
 * every method hands its input straight to the OrgManager held in the inherited baseService and
 * returns its result unchanged. Two methods differ: detail builds its view object by copying
 * properties, and getOrgsByCodes returns early on an empty list. No state is kept between requests
 * beyond the injected beans.
 */
package com.branovik.uc.runtime.controller.org;

import cn.hutool.core.collection.CollUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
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
 * <p>描述：组织架构控制器定义</p>
 *
 */
@RestController
@RequestMapping("/uc/orgs/v1")
@Tag(name = "组织架构控制器")
public class OrgController extends UcBaseController<OrgManager, Org> {

    @Resource
    OrgConvert orgConvert;


    @GetMapping("/detail/{id}")
    @Operation(summary = "组织架构数据详情", description = "组织架构数据详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public OrgVO detail(@PathVariable String id) throws Exception {
        // Copies matching properties from the entity into a new OrgVO rather than going through
        // orgConvert.
        return baseService.get(id).copyProperties(OrgVO.class);
    }

    /**
     * The path value is documented as an organization code even though the variable is named id;
     * it goes to getMoreInfo unchanged.
     */
    @GetMapping("/org/moreInfo/{id}")
    @Operation(summary = "获取组织的详细信息(包含分管授权和扩展参数)", description = "获取组织的详细信息(包含分管授权和扩展参数)")
    @Parameters(value = {
            @Parameter(name = "id", description = "组织编码", required = true, in = ParameterIn.PATH)
    })
    public OrgMoreInfoVO getMoreInfo(@PathVariable String id) throws Exception {
        return baseService.getMoreInfo(id);
    }

    @PostMapping("/org/saveMore")
    @Operation(summary = "新增或保存组织", description = "新增或保存组织")
    @CheckCodeExit(path = "#moreInfoVO.org.code", modelClass = Org.class)
    public CommonResult<String> saveMore(@RequestBody @Valid OrgMoreInfoVO moreInfoVO) throws Exception {
        return baseService.saveOrg(moreInfoVO);
    }

    /**
     * The query object goes to the service unchanged.
     */
    @PostMapping("/orgs/getTreeByParentAndDem")
    @Operation(summary = "获取组织树（根据维度id或上级组织id）", description = "获取组织树（根据维度id或上级组织id）")
    public List<OrgVO> getByParentAndDemToTree(@RequestBody OrgTreeQueryVo params) throws Exception {
        return baseService.getTreeByParentAndDem(params);
    }


    /**
     * Unlike the other endpoints, this one declares no checked exception. Its result, including
     * any failure message, comes from the service as a CommonResult.
     */
    @DeleteMapping("/org/removeCascade/{id}")
    @Operation(summary = "根据id删除菜单和下级菜单")
    @Parameter(name = "id", description = "上级id", in = ParameterIn.PATH)
    public CommonResult<String> removeCascade(@PathVariable String id) {
        return baseService.removeCascade(id);
    }

    /**
     * Takes no request input, so which recent organizations are returned and how they are paged is
     * decided entirely inside the service.
     */
    @PostMapping("/queryOrgWithSelectorLog")
    @Operation(summary = "获取最近组织列表(组织选择器)", description = "获取最近组织列表(组织选择器)")
    public PageList<OrgVO> queryOrgWithSelectorLog() throws Exception {
        return baseService.queryOrgWithSelectorLog();
    }

    @PostMapping("/codes")
    @Operation(summary = "根据组织编码，批量获取组织下级组织", description = "根据组织编码，批量获取组织下级组织")
    public List<OrgVO> getOrgsByCodes(@RequestBody List<String> codes) {
        // A null or empty body returns an empty immutable list without calling the service, so
        // callers must not add to the result.
        if (CollUtil.isEmpty(codes)) {
            return List.of();
        }
        return baseService.getOrgsByCodes(codes);
    }

    /**
     * The page's element type is Object, so one page can hold both organizations and users;
     * callers must check each item's type before using it.
     */
    @PostMapping("/orgesAndUsers")
    @Operation(summary = "根据维度id和组织id获取子组织及用户列表(分页)", description = "根据维度id和组织id获取子组织及用户列表(分页)")
    public PageList<Object> getOrgesAndUsers(@RequestBody QueryFilter<Org> queryFilter) throws Exception {
        return baseService.getOrgesAndUsers(queryFilter);
    }
}
