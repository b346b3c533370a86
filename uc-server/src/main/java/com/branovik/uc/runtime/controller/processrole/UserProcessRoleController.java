/*
 * Exposes a paged query over the links between process roles and users, under
 * /uc/userProcessRole/v1, added to what UcBaseController provides. The one handler validates the
 * posted filter and runs it through the inherited manager. It then retypes the page rows as view
 * objects for the response.
 */
package com.branovik.uc.runtime.controller.processrole;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.processrole.manager.UserProcessRoleManager;
import com.branovik.uc.core.processrole.model.UserProcessRole;
import com.branovik.uc.core.processrole.vo.UserProcessRoleVo;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程角色和用户关系表控制器
 */
@RestController
@RequestMapping("/uc/userProcessRole/v1")
@Tag(name = "流程角色和用户关系管理")
public class UserProcessRoleController extends UcBaseController<UserProcessRoleManager, UserProcessRole> {
    /**
     * The body is validated before the handler runs, so a filter failing its constraints never
     * reaches baseService.
     */
    @PostMapping(value = "/listJson", produces = "application/json; charset=utf-8")
    @Operation(summary = "分页查询结果(包括详细信息)")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<UserProcessRoleVo> listJson(@RequestBody @Valid QueryFilter<UserProcessRole> queryFilter) {
        // query returns a page of UserProcessRole rows, and transRowsType with
        // UserProcessRoleVo.class yields the PageList<UserProcessRoleVo> the signature promises.
        return baseService.query(queryFilter).transRowsType(UserProcessRoleVo.class);
    }
}
