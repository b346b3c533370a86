/*
 * Read-only REST endpoints for 分级组织管理 records. Each reads them through the inherited baseService
 * and turns the models into OrgAuthVO objects with orgAuthConvert. One endpoint fetches a single
 * record by key, and the other fetches every record tied to the user in baseContext.
 */
package com.branovik.uc.runtime.controller.org;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgAuthManager;
import com.branovik.uc.core.org.mapstruct.OrgAuthConvert;
import com.branovik.uc.core.org.model.OrgAuth;
import com.branovik.uc.core.org.vo.OrgAuthVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：分级组织管理控制器定义</p>
 *
 */
@RestController
@RequestMapping("/uc/orgAuths/v1")
@Tag(name = "分级组织管理控制器")
public class OrgAuthController extends BaseController<OrgAuthManager, OrgAuth> {

    /**
     * Converts OrgAuth models into OrgAuthVO, both one at a time and as a list.
     */
    @Resource
    OrgAuthConvert orgAuthConvert;

    /**
     * Supplies the id of the user making the request, which getAllOrgAuth uses as its filter.
     */
    @Resource
    BaseContext baseContext;


    @GetMapping("/detail/{id}")
    @Operation(summary = "分级组织管理数据详情", description = "分级组织管理数据详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public OrgAuthVO detail(@PathVariable String id) throws Exception {
        // The result of get is passed straight to the converter, with no check of its own for a
        // missing id.
        return orgAuthConvert.toVO(this.baseService.get(id));
    }

    @GetMapping("/getCurrentOrgAuth")
    @Operation(summary = "获取当前用户所有的分级组织管理", description = "获取当前用户所有的分级组织管理")
    public List<OrgAuthVO> getAllOrgAuth() throws Exception {
        QueryWrapper<OrgAuth> wrapper = new QueryWrapper<>();
        // Matches the USER_ID_ column against the caller's id, so each user gets back only their
        // own records, or an empty list when there are none.
        wrapper.eq("USER_ID_", baseContext.getCurrentUserId());
        // The query has no paging, so every matching row is loaded and converted in one call.
        List<OrgAuth> list = baseService.list(wrapper);
        return orgAuthConvert.toVOs(list);
    }

}
