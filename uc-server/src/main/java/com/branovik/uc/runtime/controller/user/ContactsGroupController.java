/*
 * Manages contact groups under /uc/contactsGroup/v1/ by delegating to the ContactsGroupManager
 * that UcBaseController exposes as baseService. The paged query always limits results to groups
 * whose createdBy equals the caller's id, taken from the injected BaseContext, and then converts
 * the rows to ContactsGroupVo. Batch removal splits a comma-separated list into ids, and a lookup
 * by user id returns the group views the manager builds.
 */
package com.branovik.uc.runtime.controller.user;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.uc.core.user.manager.ContactsGroupManager;
import com.branovik.uc.core.user.model.ContactsGroup;
import com.branovik.uc.core.user.vo.ContactsGroupVo;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：uc_contacts_group 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/contactsGroup/v1/")
@Tag(name = "常用联系人组别管理")
public class ContactsGroupController extends UcBaseController<ContactsGroupManager, ContactsGroup> {

    /**
     * Supplies the current user id that limits the paged query to groups the caller created.
     */
    @Resource
    BaseContext baseContext;

    /**
     * 分页查询结果
     *
     * @param queryFilter 查询过滤器
     * @return 分页查询结果
     */
    @PostMapping("query")
    @Operation(summary = "分页查询结果", description = "分页查询结果")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<ContactsGroupVo> listJson(@RequestBody QueryFilter<ContactsGroup> queryFilter) {
        // 查询自己的
        queryFilter.addFilter("createdBy", baseContext.getCurrentUserId(), QueryOP.EQUAL);
        // The createdBy condition was added to the client's filter before this call, so it applies
        // on top of any conditions the client sent; transRowsType then changes each row's type to
        // ContactsGroupVo.
        return baseService.query(queryFilter).transRowsType(ContactsGroupVo.class);
    }

    /**
     * 根据id集合批量删除
     *
     * @param ids 主键
     * @return
     */
    @DeleteMapping("batch/remove")
    @Operation(summary = "根据id集合批量删除", description = "根据id集合批量删除")
    @Parameter(name = "ids", description = "主键（多个用逗号隔开）", in = ParameterIn.QUERY)
    public CommonResult<String> remove(@RequestParam String ids) {
        // split(",") turns "a,b" into [a, b] and drops trailing commas, but "a,,b" still gives an
        // empty id in the middle; List.of makes the list immutable before it reaches deleteByIds.
        baseService.deleteByIds(List.of(ids.split(",")));
        // The same success message is returned whenever deleteByIds completes without throwing.
        return new CommonResult<>("删除群组成功");
    }

    /**
     * 根据用户id判断是否被设置为常用联系人
     *
     * @param userId 用户id
     * @return
     */
    @GetMapping("use/{userId}")
    @Operation(summary = "根据用户id判断是否被设置为常用联系人", description = "根据用户id判断是否被设置为常用联系人，并且返回详细信息")
    @Parameter(name = "userId", description = "用户id", in = ParameterIn.PATH)
    public List<ContactsGroupVo> use(@PathVariable String userId) {
        // The raw path value goes to the manager, which builds the ContactsGroupVo list.
        return baseService.use(userId);
    }
}
