/*
 * Exposes REST endpoints that link users to organisations, posts and jobs, passing nearly every
 * request straight to the inherited baseService for assignment, removal, main-org and charge
 * updates, and paged lookups. Where the manager call returns nothing, the endpoint replies with a
 * bare success, so failures reach the client only as thrown exceptions. getCurUserOrgIds is the
 * one method with its own logic. It loads the signed-in user's organisation rows through
 * baseService, then expands them into descendant id sets through OrgManager.
 */
package com.branovik.uc.runtime.controller.org;

import cn.hutool.core.util.ObjUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.org.vo.AddUserJobVO;
import com.branovik.uc.core.org.vo.AddUserOrgPostVO;
import com.branovik.uc.core.org.vo.OrgSetChargeVO;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.vo.UserOrgIdsVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户组织关系 控制层
 *
 **/
@Tag(name = "用户组织关系控制器")
@RestController
@RequestMapping("/uc/orgUsers/v1")
public class OrgUserController extends BaseController<OrgUserManager, OrgUser> {

	/**
	 * Supplies the signed-in user's id; only getCurUserOrgIds reads it.
	 */
	@Resource
	BaseContext baseContext;

	/**
	 * Only used to fetch descendant organisations when building the expanded id lists in
	 * getCurUserOrgIds.
	 */
	@Resource
	OrgManager orgManager;

	/**
	 * 给用户分配组织
	 */
	@PostMapping("/orgUser/addUserOrg")
	@Operation(summary = "给用户分配组织", description = "给用户分配组织")
	public CommonResult<String> addUserOrg(@RequestBody AddUserOrgPostVO vo) throws Exception {
		// The manager's own result is returned as is, unlike the removal and setter endpoints
		// below, which answer ok whenever the call returns without throwing.
		return baseService.addUserOrg(vo.getUserIds(), vo.getOrgIds());
	}

	/**
	 * 给用户分配岗位
	 */
	@PostMapping("/orgUser/addUserPost")
	@Operation(summary = "给用户分配岗位", description = "给用户分配岗位")
	public CommonResult<String> addUserPost(@RequestBody AddUserOrgPostVO vo) throws Exception {
		return baseService.addUserPost(vo.getUserIds(), vo.getPostIds());
	}

	/**
	 * 给用户分配职务
	 */
	@PostMapping("/orgUser/addUserJob")
	@Operation(summary = "给用户分配职务", description = "给用户分配职务")
	public CommonResult<String> addUserJob(@RequestBody AddUserJobVO vo) throws Exception {
		// Unlike org and post assignment, jobs are assigned within the single orgId taken from the
		// body.
		return baseService.addUserJob(vo.getUserIds(),vo.getJobIds(),vo.getOrgId());
	}

	/**
	 * 移除组织下的用户，包括岗位和职务
	 */
	@DeleteMapping("/orgUser/removeOrgUser/{orgId}")
	@Operation(summary = "移除组织下的用户，包括岗位和职务", description = "移除组织下的用户，包括岗位和职务")
	@Parameters({
			@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH)
	})
	public CommonResult<String> removeOrgUser(@PathVariable String orgId,@RequestBody List<String> userIds) throws Exception {
		// The org comes from the path and the user ids from the body; nothing is validated here
		// before delegating.
		baseService.removeOrgUser(orgId,userIds);
		return CommonResult.ok();
	}

	/**
	 * 移除用户的组织
	 */
	@DeleteMapping("/orgUser/removeUserOrg/{userId}")
	@Operation(summary = "移除用户的组织", description = "移除用户的组织")
	@Parameters({
			@Parameter(name = "userId", description = "用户id", required = true, in = ParameterIn.PATH)
	})
	public CommonResult<String> removeUserOrg(@PathVariable String userId,@RequestBody List<String> orgIds) throws Exception {
		baseService.removeUserOrg(userId,orgIds);
		return CommonResult.ok();
	}

	/**
	 * 移除岗位下的用户，但是用户还属于岗位所在组织
	 */
	@DeleteMapping("/orgUser/removePostUser/{postId}")
	@Operation(summary = "移除岗位下的用户，但是用户还属于岗位所在组织", description = "移除岗位下的用户，但是用户还属于岗位所在组织")
	@Parameters({
			@Parameter(name = "postId", description = "组织id", required = true, in = ParameterIn.PATH)
	})
	public CommonResult<String> removePostUser(@PathVariable String postId,@RequestBody List<String> userIds) throws Exception {
		baseService.removePostUser(postId,userIds);
		return CommonResult.ok();
	}

	/**
	 * 移除职务下的用户，但是用户还属于该组织
	 */
	@DeleteMapping("/orgUser/removeJobUser/{orgId}/{jobId}")
	@Operation(summary = "移除职务下的用户，但是用户还属于该组织", description = "移除职务下的用户，但是用户还属于改组织")
	@Parameters({
			@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH),
			@Parameter(name = "jobId", description = "职务id", required = true, in = ParameterIn.PATH)
	})
	public CommonResult<String> removeJobUser(@PathVariable String orgId,@PathVariable String jobId,@RequestBody List<String> userIds) throws Exception {
		// Both path ids and the body's user list are forwarded together, with no checks at this
		// layer.
		baseService.removeJobUser(orgId,jobId,userIds);
		return CommonResult.ok();
	}

	/**
	 * 设置用户的主组织
	 */
	@PostMapping("/orgUser/setMainOrg/{orgId}")
	@Operation(summary = "设置用户的主组织", description = "设置用户的主组织")
	@Parameters({
			@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH)
	})
	public CommonResult<String> setMainOrg(@PathVariable String orgId,@RequestBody List<String> userIds) throws Exception {
		baseService.setMainOrg(orgId,userIds);
		return CommonResult.ok();
	}

	/**
	 * 设置组织负责人
	 */
	@PostMapping("/orgUser/setCharge")
	@Operation(summary = "设置组织负责人", description = "设置组织负责人")
	public CommonResult<String> setCharge(@RequestBody OrgSetChargeVO vo) throws Exception {
		// isCharge is passed through unchecked, so how true, false or null are handled is decided
		// by the manager.
		baseService.setCharge(vo.getOrgId(),vo.getUserId(),vo.getIsCharge());
		return CommonResult.ok();
	}

	/**
	 * 根据组织id查找组织下的用户,并返回用户的职务岗位信息
	 */
	@PostMapping("/orgUsers/queryUserByOrg/{orgId}")
	@Operation(summary = "根据组织id查找组织下的用户,并返回用户的职务岗位信息", description = "根据组织id查找组织下的用户")
	@Parameters({
			@Parameter(name = "orgId", description = "组织id", required = true, in = ParameterIn.PATH)
	})
	public PageList<UserOrgPostJobDTO> queryUserByOrg(@PathVariable String orgId, @RequestBody QueryFilter<OrgUser> filter) throws Exception {
		// The orgId and the client's filter are handed over together; this layer adds no
		// conditions or paging of its own.
		return baseService.queryUserByOrg(orgId, filter);
	}

	/**
	 * 根据职务id查找职务下的用户
	 */
	@PostMapping("/orgUsers/queryUserByJob/{jobId}")
	@Operation(summary = "根据职务id查找职务下的用户", description = "根据职务id查找职务下的用户")
	@Parameters({
			@Parameter(name = "jobId", description = "职务id", required = true, in = ParameterIn.PATH)
	})
	public PageList<UserOrgPostJobDTO> queryUserByJob(@PathVariable String jobId, @RequestBody QueryFilter<OrgUser> filter) throws Exception {
		return baseService.queryUserByJob(jobId, filter);
	}

	/**
	 * 根据岗位id查询用户
	 */
	@PostMapping("/orgUser/queryUserByPost/{postId}")
	@Operation(summary = "根据岗位id查询用户", description = "根据岗位id查询用户")
	@Parameters(value = {
			@Parameter(name = "postId", description = "岗位id", required = true, in = ParameterIn.PATH)
	})
	public PageList<UserOrgPostJobDTO> queryUserByPost(@PathVariable String postId, @RequestBody QueryFilter<UserOrgPostJobDTO> filter) throws Exception {
		// Here the filter is typed on UserOrgPostJobDTO rather than OrgUser, unlike the org and
		// job queries above.
		return baseService.queryUserByPost(postId, filter);
	}

	/**
	 * 获取当前用户的组织id：所有组织、主组织，以及它们各自连同下级组织的id
	 */
	@GetMapping("/orgUser/getCurUserOrgIds")
	@Operation(summary = "获取当前用户的部门信息，包含下级", description = "获取当前用户的部门信息，包含下级")
	public UserOrgIdsVO getCurUserOrgIds() throws Exception {
		UserOrgIdsVO vo = new UserOrgIdsVO();
		String currentUserId = baseContext.getCurrentUserId();
		QueryFilter<UserOrgPostJobDTO> filter = QueryFilter.build();
		// Paging is turned off so every organisation row of the user is returned, not just the
		// first page.
		filter.withOutPage();
		// The uou and uo prefixes are table aliases in the manager's query. Rows whose uo.is_dele_
		// equals "1" are excluded.
		filter.addFilter("uou.user_id_", currentUserId, QueryOP.EQUAL);
		filter.addFilter("uo.is_dele_", "1", QueryOP.NOT_EQUAL);
		PageList<UserOrgPostJobDTO> userOrgData = baseService.queryUserOrgPostJob(filter, false);
		// With no rows, the vo is returned with none of its lists set.
		if (ObjUtil.isEmpty(userOrgData.getRows())) {
			return vo;
		}
		// The sets collapse repeated org ids across rows. For example, rows (A, master 1), (B, 0),
		// (B, 0) give all = {A, B} and main = {A}.
		Set<String> allOrgIds = userOrgData.getRows().stream().map(r -> r.getOrgId()).collect(Collectors.toSet());
		Set<String> mainOrgIds = userOrgData.getRows().stream().filter(r -> r.getIsMaster() == 1).map(r -> r.getOrgId()).collect(Collectors.toSet());
		// Main ids are drawn from the same rows, so they are always a subset of all ids. The list
		// order follows HashSet iteration and is not specified.
		vo.setAllOrgIds(List.copyOf(allOrgIds));
		vo.setMainOrgIds(List.copyOf(mainOrgIds));
		Set<String> allOrgAndSubIds = new HashSet<>();
		Set<String> mainOrgAndSubIds = new HashSet<>();
		// Each main org's descendants go into both expanded sets. The org's own id is added only
		// if getAllChildByPId returns it, and an empty result adds nothing for that org.
		mainOrgIds.forEach(o -> {
			List<Org> allChildByPId = orgManager.getAllChildByPId(o);
			if (ObjUtil.isNotEmpty(allChildByPId)) {
				List<String> list = allChildByPId.stream().map(g -> g.getId()).toList();
				allOrgAndSubIds.addAll(list);
				mainOrgAndSubIds.addAll(list);
			}
		});
		allOrgIds.forEach(o -> {
			// Main orgs were already expanded above, so they are skipped to avoid a second lookup.
			// This makes the all-and-sub set a superset of the main-and-sub set.
			if (!mainOrgIds.contains(o)) {
				List<Org> allChildByPId = orgManager.getAllChildByPId(o);
				if (ObjUtil.isNotEmpty(allChildByPId)) {
					List<String> list = allChildByPId.stream().map(g -> g.getId()).toList();
					allOrgAndSubIds.addAll(list);
				}
			}
		});
		// Both expanded lists are snapshots of the sets, so later changes to the sets would not
		// reach the vo.
		vo.setMainAndSubOrgIds(List.copyOf(mainOrgAndSubIds));
		vo.setAllAndSubOrgIds(List.copyOf(allOrgAndSubIds));
		return vo;
	}
}
