/*
 * Exposes REST endpoints under /uc/orgUsers/v1 that maintain links between users and
 * organisations, posts and jobs, and page through the users under each. Every handler unpacks ids
 * from path variables and the JSON body and hands them to the inherited baseService, typed by the
 * OrgUserManager generic. The three assign endpoints return the manager's own CommonResult. The
 * remove and set endpoints discard any result and return CommonResult.ok(), so a failure reaches
 * the caller only as an exception. The three query endpoints return the manager's PageList
 * unchanged.
 */
package com.branovik.uc.runtime.controller.org;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.org.vo.AddUserJobVO;
import com.branovik.uc.core.org.vo.AddUserOrgPostVO;
import com.branovik.uc.core.org.vo.OrgSetChargeVO;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户组织关系
 */
@RestController
@RequestMapping("/uc/orgUsers/v1")
@Tag(name = "用户组织关系控制器")
public class OrgUserController extends BaseController<OrgUserManager, OrgUser> {

    /**
     * 给用户分配组织
     *
     * @param vo 参数
     */
    @PostMapping("/orgUser/addUserOrg")
    @Operation(summary = "给用户分配组织", description = "给用户分配组织")
    public CommonResult<String> addUserOrg(@RequestBody AddUserOrgPostVO vo) throws Exception {
        // AddUserOrgPostVO is shared with addUserPost; here only its userIds and orgIds are read,
        // and any postIds in the body are ignored.
        return baseService.addUserOrg(vo.getUserIds(), vo.getOrgIds());
    }

    /**
     * 给用户分配岗位
     *
     * @param vo 参数
     */
    @PostMapping("/orgUser/addUserPost")
    @Operation(summary = "给用户分配岗位", description = "给用户分配岗位")
    public CommonResult<String> addUserPost(@RequestBody AddUserOrgPostVO vo) throws Exception {
        // Same request type as addUserOrg, but only userIds and postIds are forwarded; orgIds in
        // the body have no effect here.
        return baseService.addUserPost(vo.getUserIds(), vo.getPostIds());
    }

    /**
     * 给用户分配职务
     *
     * @param vo 参数
     */
    @PostMapping("/orgUser/addUserJob")
    @Operation(summary = "给用户分配职务", description = "给用户分配职务")
    public CommonResult<String> addUserJob(@RequestBody AddUserJobVO vo) throws Exception {
        // A single orgId accompanies the job list, so one request assigns jobs within one
        // organisation only.
        return baseService.addUserJob(vo.getUserIds(), vo.getJobIds(), vo.getOrgId());
    }

    /**
     * 移除组织下的用户，包括岗位和职务
     *
     * @param orgId   组织id
     * @param userIds 用户id集合
     */
    @DeleteMapping("/orgUser/removeOrgUser/{orgId}")
    @Operation(summary = "移除组织下的用户，包括岗位和职务", description = "移除组织下的用户，包括岗位和职务")
    @Parameters({
            // The user ids are not path parameters: they arrive as a JSON array in the body of
            // this DELETE request, so callers must send a body.
            @Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH),
    })
    public CommonResult<String> removeOrgUser(@PathVariable String orgId, @RequestBody List<String> userIds) throws Exception {
        // The manager's return value, if any, is not used; only an exception stops the success
        // response below.
        baseService.removeOrgUser(orgId, userIds);
        // Reached only when the removal call returned without throwing, so ok means "no exception"
        // rather than "rows changed".
        return CommonResult.ok();
    }

    /**
     * 移除用户的组织
     *
     * @param userId 用户id
     * @param orgIds 被移除的组织id集合
     */
    @DeleteMapping("/orgUser/removeUserOrg/{userId}")
    @Operation(summary = "移除用户的组织", description = "移除用户的组织")
    @Parameters({
            // As with removeOrgUser, the organisation ids to detach travel as a JSON array in the
            // DELETE body, not in the path.
            @Parameter(name = "userId", description = "用户id", required = true, in = ParameterIn.PATH),
    })
    public CommonResult<String> removeUserOrg(@PathVariable String userId, @RequestBody List<String> orgIds) throws Exception {
        // One userId from the path is paired with the whole list of orgIds from the body.
        baseService.removeUserOrg(userId, orgIds);
        // Returned whenever removeUserOrg does not throw, including when orgIds is empty.
        return CommonResult.ok();
    }

    /**
     * 移除岗位下的用户，但是用户还属于岗位所在组织
     *
     * @param postId  岗位id
     * @param userIds 用户id集合
     */
    @DeleteMapping("/orgUser/removePostUser/{postId}")
    @Operation(summary = "移除岗位下的用户，但是用户还属于岗位所在组织", description = "移除岗位下的用户，但是用户还属于岗位所在组织")
    @Parameters({
            @Parameter(name = "postId", description = "组织id", required = true, in = ParameterIn.PATH),
    })
    public CommonResult<String> removePostUser(@PathVariable String postId, @RequestBody List<String> userIds) throws Exception {
        // Only the post link is passed for removal; the endpoint's description says the user stays
        // in the post's organisation.
        baseService.removePostUser(postId, userIds);
        // Success response sent once the manager call completes without an exception.
        return CommonResult.ok();
    }

    /**
     * 移除职务下的用户，但是用户还属于该组织
     *
     * @param orgId   组织id
     * @param jobId   职务id
     * @param userIds 用户id集合
     */
    @DeleteMapping("/orgUser/removeJobUser/{orgId}/{jobId}")
    @Operation(summary = "移除职务下的用户，但是用户还属于该组织", description = "移除职务下的用户，但是用户还属于改组织")
    @Parameters({
            // Path order is orgId then jobId; swapping the segments in a client binds each value
            // to the wrong variable.
            @Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH),
            @Parameter(name = "jobId", description = "职务id", required = true, in = ParameterIn.PATH),
    })
    public CommonResult<String> removeJobUser(@PathVariable String orgId, @PathVariable String jobId, @RequestBody List<String> userIds) throws Exception {
        // orgId is forwarded alongside jobId, so the removal is scoped to that job inside that one
        // organisation.
        baseService.removeJobUser(orgId, jobId, userIds);
        // Returned unconditionally after removeJobUser completes without an exception.
        return CommonResult.ok();
    }

    /**
     * 设置用户的主组织
     *
     * @param orgId   主组织id
     * @param userIds 用户id
     */
    @PostMapping("/orgUser/setMainOrg/{orgId}")
    @Operation(summary = "设置用户的主组织", description = "设置用户的主组织")
    @Parameters({
            // The organisation id comes from the path and the affected users from a JSON array
            // body.
            @Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH),
    })
    public CommonResult<String> setMainOrg(@PathVariable String orgId, @RequestBody List<String> userIds) throws Exception {
        // One orgId is passed together with the whole user list, so a single request marks the
        // same main organisation for all listed users.
        baseService.setMainOrg(orgId, userIds);
        // Success is reported without any detail from setMainOrg.
        return CommonResult.ok();
    }

    /**
     * 设置组织负责人
     *
     * @param vo 参数
     */
    @PostMapping("/orgUser/setCharge")
    @Operation(summary = "设置组织负责人", description = "设置组织负责人")
    public CommonResult<String> setCharge(@RequestBody OrgSetChargeVO vo) throws Exception {
        // The isCharge flag from the body is forwarded unchanged; how it is interpreted, and what
        // happens if it is null, is left to the manager.
        baseService.setCharge(vo.getOrgId(), vo.getUserId(), vo.getIsCharge());
        // Returned only if setCharge completed without throwing.
        return CommonResult.ok();
    }

    /**
     * 根据组织id查找组织下的用户,并返回用户的职务岗位信息
     *
     * @param orgId 组织id
     */
    @PostMapping("/orgUsers/queryUserByOrg/{orgId}")
    @Operation(summary = "根据组织id查找组织下的用户,并返回用户的职务岗位信息", description = "根据组织id查找组织下的用户")
    @Parameters({
            // POST is used for this query because paging and filter criteria travel in the body as
            // a QueryFilter.
            @Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH),
    })
    public PageList<UserOrgPostJobDTO> queryUserByOrg(@PathVariable String orgId, @RequestBody QueryFilter<OrgUser> filter) throws Exception {
        // The filter is typed on OrgUser, while the page holds UserOrgPostJobDTO rows combining
        // users with their job and post details.
        return baseService.queryUserByOrg(orgId, filter);
    }

    /**
     * 根据职务id查找职务下的用户
     *
     * @param jobId 职务id
     */
    @PostMapping("/orgUsers/queryUserByJob/{jobId}")
    @Operation(summary = "根据职务id查找职务下的用户", description = "根据职务id查找职务下的用户")
    @Parameters({
            // Same pattern as queryUserByOrg: the job id is in the path and the paging filter is
            // in the body.
            @Parameter(name = "jobId", description = "职务id", required = true, in = ParameterIn.PATH),
    })
    public PageList<UserOrgPostJobDTO> queryUserByJob(@PathVariable String jobId, @RequestBody QueryFilter<OrgUser> filter) throws Exception {
        // The filter is again typed on OrgUser even though the returned rows are
        // UserOrgPostJobDTO.
        return baseService.queryUserByJob(jobId, filter);
    }

    /**
     * 根据岗位id查询用户
     *
     * @param postId 岗位id
     */
    @PostMapping("/orgUser/queryUserByPost/{postId}")
    @Operation(summary = "根据岗位id查询用户", description = "根据岗位id查询用户")
    @Parameters({
            // Unlike the two queries above, this mapping uses the singular "/orgUser/" prefix.
            @Parameter(name = "postId", description = "岗位id", required = true, in = ParameterIn.PATH),
    })
    public PageList<UserOrgPostJobDTO> queryUserByPost(@PathVariable String postId, @RequestBody QueryFilter<UserOrgPostJobDTO> filter) throws Exception {
        // Here the filter is declared against UserOrgPostJobDTO rather than OrgUser, unlike the
        // org and job queries.
        return baseService.queryUserByPost(postId, filter);
    }
}
