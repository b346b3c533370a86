/*
 * Handles organization posts under /uc/orgPosts/v1: it reads one post together with its
 * organization's name, saves a post, pages posts for a selector, lists recent selector picks and
 * moves posts to another organization. The injected OrgPostConvert mapper turns request VOs into
 * OrgPost entities and results back into OrgPostVO. Persistence and querying go to the inherited
 * baseService, an OrgPostManager, while OrgManager is consulted only by the detail lookup.
 */
package com.branovik.uc.runtime.controller.org;

import cn.hutool.core.util.ObjUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.uc.core.annotation.CheckCodeExit;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.mapstruct.OrgPostConvert;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 *  描述：组织岗位控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/orgPosts/v1")
@Tag(name = "组织岗位控制器")
public class OrgPostController extends UcBaseController<OrgPostManager, OrgPost> {

    /**
     * MapStruct mapper that converts between OrgPost entities and OrgPostVO objects in both
     * directions for the handlers here.
     */
    @Resource
    OrgPostConvert orgPostConvert;
    
    /**
     * Used only to resolve a post's organization so its name can be copied onto the detail view.
     */
    @Resource
    OrgManager orgManager;

    /**
     * 描述 : 详情接口
     * @return OrgPostVO 视图对象
     * @throws Exception
     */
    @GetMapping(value = "/orgPost/detail/{id}")
    @Operation(summary = "组织岗位数据详情", description = "组织岗位数据详情")
    @Parameters(@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH))
    public OrgPostVO detail(@PathVariable(value = "id") String id) throws Exception {
        OrgPostVO orgPost = orgPostConvert.toVO(baseService.get(id));
        // When no post is found the conversion yields null, so it is returned at once instead of
        // calling getOrgId on it.
        if(ObjUtil.isEmpty(orgPost)) {
        	return orgPost;
        }
        Org org = orgManager.get(orgPost.getOrgId());
    	
        // A post whose organization ID does not resolve to an organization is still returned; this
        // method just leaves its orgName unset.
        if(ObjUtil.isNotEmpty(org)) {
        	orgPost.setOrgName(org.getName());
        }
        return orgPost;
    }


    /**
     * 新增或更新岗位
     * @param postVO
     * @return
     */
    @PostMapping("/orgPost/save")
    @Operation(summary = "新增或更新岗位", description = "新增或更新岗位")
    @CheckCodeExit(path = "#postVO.code", modelClass = OrgPost.class)
    public CommonResult<String> savePost(@RequestBody @Valid OrgPostVO postVO) throws  Exception{
        // The validated VO is mapped to an entity and the manager's own CommonResult is returned
        // as is, so savePost decides whether this is an insert or an update.
        OrgPost orgPost = orgPostConvert.toDTO(postVO);
        return baseService.savePost(orgPost);
    }
    
    /**
     * 查查询岗位和所属组织信息，岗位选择器用
     * @return
     * @throws Exception
     */
    @PostMapping("/orgPost/selectorQuery")
    @Operation(summary = "查查询岗位和所属组织信息，岗位选择器用", description = "查询岗位和所属组织信息，岗位选择器用")
	public PageList<OrgPostVO> selectorQuery(@RequestBody QueryFilter<OrgPost> filter) throws Exception {
    	// Adds an equality condition on the SHOW_STATUS_ column to the caller's filter, so only
    	// posts whose SHOW_STATUS_ equals "1" come back, whatever other conditions were sent.
    	filter.addFilter("SHOW_STATUS_", "1", QueryOP.EQUAL);
    	// Runs the paged query, then maps each OrgPost row to OrgPostVO through the converter.
    	return baseService.query(filter).transRowsType(post->orgPostConvert.toVO(post));
	}

    /**
     * 获取最近岗位列表(岗位选择器)
     * @return
     * @throws Exception
     */
    @PostMapping("/queryPostWithSelectorLog")
    @Operation(summary = "获取最近岗位列表(岗位选择器)", description = "获取最近岗位列表(岗位选择器)")
    public PageList<OrgPostVO> queryPostWithSelectorLog() throws Exception{
    	// Takes no input; the manager builds the whole page itself and already returns OrgPostVO
    	// rows.
    	return baseService.queryPostWithSelectorLog();
    }
    
    /**
     * 变更岗位所属组织
     * @param orgId 组织id
     */
    @PostMapping(value = "/orgPost/changeBelongOrg/{orgId}")
    @Operation(summary = "变更岗位所属组织", description = "变更岗位所属组织")
    @Parameters(@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH))
    public CommonResult<String> changeBelongOrg(@PathVariable(value = "orgId") String orgId,@RequestBody List<String> postIds) throws Exception{
        // Passes the target organization ID and the post IDs from the body to the manager, then
        // replies with an empty success result.
        baseService.changeBelongOrg(orgId, postIds);
    	return CommonResult.ok();
    }
}
