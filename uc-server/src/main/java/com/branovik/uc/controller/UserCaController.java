/*
 * Provides HTTP endpoints for user CA authentication records under /uc/userCa/v1. Reads and writes
 * go through the injected userCaManager field. List and single-record reads return the manager's
 * objects as the bare response body. Saves and deletes reply with a fixed success CommonResult.
 * Records can be looked up by primary key, by a given user id, or by the user taken from
 * ContextUtil. Deletion can target record ids or, through a MyBatis-Plus lambda wrapper, all
 * records of the listed users.
 */
package com.branovik.uc.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.manager.UserCaManager;
import com.branovik.uc.model.UserCa;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring inserts the slash for relative paths such as save and front/getUserCa.
 */
@RestController
@RequestMapping("/uc/userCa/v1")
@Api(tags = "userCaController")
public class UserCaController extends BaseController<UserCaManager, UserCa> {
	/**
	 * 用户CA认证管理
	 */
	@Resource
	UserCaManager userCaManager;

	/**
	 * 用户CA认证数据列表
	 *
	 * @param queryFilter 查询对象
	 * @return PageList
	 */
	@PostMapping(value = "/listJson")
	@ApiOperation(value = "用户CA认证数据列表", httpMethod = "POST", notes = "获取用户CA认证列表")
	public PageList<UserCa> list(@ApiParam(name = "queryFilter", value = "查询对象") @RequestBody QueryFilter<UserCa> queryFilter) throws Exception {
		// Paging and filtering come entirely from the posted QueryFilter. The manager's PageList
		// is returned without a CommonResult envelope.
		return userCaManager.query(queryFilter);
	}

	/**
	 * 根据主键id获取用户CA认证详情
	 *
	 * @param id 主键id
	 * @return UserCa
	 */
	@GetMapping(value = "/getJson")
	@ApiOperation(value = "用户CA认证数据详情", httpMethod = "GET", notes = "用户CA认证数据详情")
	public UserCa get(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
		// The id here is the CA record's own primary key. To look up by owner, use getUserCa.
		return userCaManager.get(id);
	}

	/**
	 * 根据用户id获取用户CA认证信息
	 *
	 * @param userId 用户id
	 * @return UserCa
	 */
	@GetMapping(value = "/getUserCa")
	@ApiOperation(value = "用户CA认证数据详情", httpMethod = "GET", notes = "用户CA认证数据详情")
	public UserCa getUserCa(@ApiParam(name = "userId", value = "用户id", required = true) @RequestParam(required = true) String userId) throws Exception {
		// Resolves the record from the userId request parameter. The front route below runs the
		// same lookup for the user taken from the request context instead.
		return userCaManager.getByUserId(userId);
	}

	/**
	 * 获取当前人员CA认证信息
	 *
	 * @return UserCa
	 */
	@GetMapping(value = "front/getUserCa")
	@ApiOperation(value = "用户CA认证数据详情", httpMethod = "GET", notes = "用户CA认证数据详情")
	public UserCa getFrontUserCa() throws Exception {
		// The user id comes from ContextUtil rather than from a parameter, so this route takes no
		// input and always answers for the current user.
		String currentUserId = ContextUtil.getCurrentUserId();
		return userCaManager.getByUserId(currentUserId);
	}


	/**
	 * 新增,更新用户CA认证数据
	 *
	 * @param userCa 用户CA认证业务对象
	 * @return CommonResult
	 */
	@PostMapping(value = "save")
	@ApiOperation(value = "新增,更新用户CA认证数据", httpMethod = "POST", notes = "新增,更新用户CA认证数据")
	public CommonResult<String> save(@ApiParam(name = "userCa", value = "用户CA认证业务对象", required = true) @RequestBody UserCa userCa) throws Exception {
		// saveUserCa decides between insert and update. Unlike the save endpoints in the other
		// controllers, the reply text is the same binding message either way.
		userCaManager.saveUserCa(userCa);
		return new CommonResult<String>("绑定成功");
	}

	/**
	 * 批量删除用户CA认证记录
	 *
	 * @param ids 业务主键数组,多个业务主键之间用逗号分隔
	 * @return CommonResult
	 */
	@DeleteMapping(value = "/remove")
	@ApiOperation(value = "批量删除用户CA认证记录", httpMethod = "DELETE", notes = "批量删除用户CA认证记录")
	public CommonResult<String> removes(@ApiParam(name = "ids", value = "业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids) throws Exception {
		// These ids are CA record primary keys. Spring binds either one comma-separated value or
		// repeated ids parameters into the array.
		userCaManager.removeByIds(ids);
		return new CommonResult<String>(true, "批量删除成功");
	}

	/**
	 * 批量删除用户CA认证记录
	 *
	 * @param ids 业务主键数组,多个业务主键之间用逗号分隔
	 * @return CommonResult
	 */
	@DeleteMapping(value = "/removeByUserIds")
	@ApiOperation(value = "批量删除用户CA认证记录", httpMethod = "DELETE", notes = "批量删除用户CA认证记录")
	public CommonResult<String> removeByUserIds(@ApiParam(name = "ids", value = "业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids) {
		// Builds an IN condition on the userId column, so a single request covers every CA record
		// owned by any listed user. For example, ids=u1,u2 matches all rows whose userId is u1 or
		// u2, however many rows each user has.
		LambdaQueryWrapper<UserCa> wrapper = Wrappers.<UserCa>lambdaQuery().in(UserCa::getUserId, Arrays.asList(ids));

		// Rows are removed by the wrapper's condition rather than by primary key, which is what
		// sets this endpoint apart from remove. The same success text is returned without checking
		// how many rows matched.
		userCaManager.remove(wrapper);
		return new CommonResult<String>(true, "批量删除成功");
	}

}
