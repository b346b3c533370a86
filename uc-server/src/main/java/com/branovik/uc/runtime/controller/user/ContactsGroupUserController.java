/*
 * Manages which users belong to which contact groups under /uc/contactsGroupUser/v1/, mostly by
 * passing request bodies and path values to the ContactsGroupUserManager that UcBaseController
 * holds as baseService. Removal is the only handler that builds its own condition: it deletes
 * ContactsGroupUser rows that match one group id and a comma-separated list of user ids. The
 * user-list handlers return PageList results, and loadUserByGroupId converts its rows to
 * UserOrgPostJobVO here. The order swap and cancellation pass only ids and leave all rules to the
 * manager.
 */
package com.branovik.uc.runtime.controller.user;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.user.manager.ContactsGroupUserManager;
import com.branovik.uc.core.user.model.ContactsGroupUser;
import com.branovik.uc.core.user.vo.SaveUcGroupUserVo;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.core.user.vo.UserSelectVo;
import com.branovik.uc.core.user.vo.UserVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.NotBlank;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：uc_contacts_group_user 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/contactsGroupUser/v1/")
@Tag(name = "常用联系人组别和用户")
public class ContactsGroupUserController extends UcBaseController<ContactsGroupUserManager, ContactsGroupUser> {

    /**
     * 保存用户和群组关系
     *
     * @param saveUcGroupUserVo vo
     * @return
     */
    @PostMapping("save")
    @Operation(summary = "保存用户和群组关系", description = "保存用户和群组关系")
    @Parameter(name = "saveUcGroupUserVo", description = "保存群组和用户关系vo", in = ParameterIn.QUERY)
    public CommonResult<String> save(@RequestBody SaveUcGroupUserVo saveUcGroupUserVo) {
        // The manager returns the CommonResult itself, so it decides the response for a save.
        return baseService.save(saveUcGroupUserVo);
    }

    /**
     * 删除用户和群组关系
     *
     * @param vo
     * @return
     */
    @DeleteMapping("remove")
    @Operation(summary = "删除用户和群组关系", description = "删除用户和群组关系")
    @Parameter(name = "ids", description = "批量删除id，多个用逗号隔开", in = ParameterIn.QUERY)
    public CommonResult<String> remove(@RequestBody SaveUcGroupUserVo vo) {
        // The two conditions are combined, so only memberships in vo's group are removed; for
        // groupId g1 and ids "u1,u2", rows with contactsGroupId g1 and userId u1 or u2 are
        // deleted, and u1's rows in other groups stay. The ids are therefore user ids, not row
        // keys.
        baseService.lambdaUpdate().eq(ContactsGroupUser::getContactsGroupId, vo.getGroupId())
                .in(ContactsGroupUser::getUserId, List.of(vo.getIds().split(",")))
                .remove();
        // Success is reported even when no row matched the condition.
        return CommonResult.success("删除成功");
    }

    /**
     * 获取群组下的用户（分页）。
     *
     * @param queryFilter
     * @return
     */
    @PostMapping("groupUsers")
    @Operation(summary = "获取群组下的用户（分页）", description = "获取角色用户（分页）")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<UserVO> getGroupUsers(@RequestBody QueryFilter<ContactsGroupUser> queryFilter) throws Exception {
        // getGroupUserQuery handles the filtering, the paging and the shape of each UserVO row.
        return baseService.getGroupUserQuery(queryFilter);
    }

    /**
     * 切换排序
     *
     * @param sourceId
     * @param targetId
     * @param groupId
     * @return
     */
    @PostMapping("swap/{sourceId}/{targetId}/{groupId}")
    @Operation(summary = "切换排序", description = "切换排序")
    @Parameters({
            // The validation messages name sourceId and targetId as user ids; their order is
            // swapped within the group given by groupId.
            @Parameter(name = "sourceId", description = "源分组id", in = ParameterIn.PATH),
            @Parameter(name = "targetId", description = "目标分组id", in = ParameterIn.PATH),
            @Parameter(name = "groupId", description = "分组id", in = ParameterIn.PATH),
    })
    public CommonResult<String> swap(
            @PathVariable @NotBlank(message = "源用户id不能为空！") String sourceId,
            @PathVariable @NotBlank(message = "目标用户id不能为空！") String targetId,
            @PathVariable @NotBlank(message = "分组id不能为空！") String groupId) {
        // The ids are passed in path order, source then target then group, which matches the
        // manager's parameter order.
        return baseService.swap(sourceId, targetId, groupId);
    }

    /**
     * 获取用户及其组织岗位信息(用户选择器)
     *
     * @param userSelectVo
     * @return
     */
    @PostMapping("loadUserByGroupId")
    @Operation(summary = "获取用户及其组织岗位信息(用户选择器)", description = "获取用户及其组织信息(用户选择器)")
    @Parameter(name = "userSelectVo", description = "用户选择器 vo", in = ParameterIn.QUERY)
    public PageList<UserOrgPostJobVO> loadUserByGroupId(@RequestBody UserSelectVo userSelectVo) throws Exception {
        // The manager builds the page from the selector criteria, and transRowsType then retypes
        // its rows to UserOrgPostJobVO.
        return baseService.loadUserByGroupId(userSelectVo).transRowsType(UserOrgPostJobVO.class);
    }

    /**
     * 取消收藏
     *
     * @param userId
     * @return
     */
    @GetMapping("cancel/{userId}")
    @Operation(summary = "取消收藏", description = "取消收藏")
    @Parameter(name = "userId", description = "用户id", in = ParameterIn.PATH)
    public CommonResult<String> cancelCollection(@PathVariable String userId) throws Exception {
        // Only the user id is given; cancelCollection decides which collection entries are
        // cancelled and for whom.
        return baseService.cancelCollection(userId);
    }
}
