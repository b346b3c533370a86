/*
 * Serves REST endpoints under /uc/syncLog/v1 for sync log records, calling an injected
 * SyncLogManager directly instead of a typed inherited service. The list always comes back newest
 * first by execution time. Save picks create or update from the incoming id. The two delete
 * endpoints remove one record by path id or several by an id array. Every response is declared as
 * UTF-8 JSON.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.SyncLogManager;
import com.branovik.uc.model.SyncLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统操作日志记录表 控制器
 *
 */
@RestController
@RequestMapping(value = "/uc/syncLog/v1", produces = "application/json;charset=UTF-8")
@Api(tags = "syncLogController")
public class SyncLogController extends BaseController {

	/**
	 * BaseController is extended without type arguments here, so this injected manager is the
	 * service that every endpoint below uses.
	 */
	@Resource
	SyncLogManager syncLogManager;


	@PostMapping("/list")
	@ApiOperation(value = "系统操作日志数据列表", httpMethod = "POST", notes = "获取系统操作日志列表")
	public PageList<SyncLog> list(
			@ApiParam(name = "queryFilter", value = "查询对象") @RequestBody QueryFilter queryFilter
	) throws Exception {
		// Whatever sorter the client sent is replaced, so paging always runs over EXECUTION_TIME_
		// in descending order.
		List<FieldSort> sorter = new ArrayList<>();
		FieldSort sort = new FieldSort("EXECUTION_TIME_", Direction.DESC);
		sorter.add(sort);
		queryFilter.setSorter(sorter);
		return syncLogManager.query(queryFilter);
	}

	@GetMapping("/get/{id}")
	@ApiOperation(value = "系统操作日志数据详情", httpMethod = "GET", notes = "系统操作日志数据详情")
	public SyncLog get(
			@ApiParam(name="id",value="业务对象主键",required=true)@PathVariable String id
	) throws Exception {
		return syncLogManager.get(id);
	}

	@PostMapping("save")
	@ApiOperation(value = "新增,更新系统操作日志数据", httpMethod = "POST", notes = "新增,更新系统操作日志数据")
	public CommonResult<String> save(@ApiParam(name = "syncLog", value = "系统操作日志业务对象", required = true) @RequestBody SyncLog syncLog
	) throws Exception {
		String msg = "添加系统操作日志成功";
		// An empty id means a new record; otherwise the record is updated and the message is
		// switched to the update text.
		if (StringUtil.isEmpty(syncLog.getId())) {
			syncLogManager.create(syncLog);
		} else {
			syncLogManager.update(syncLog);
			msg = "更新系统操作日志成功";
		}
		return new CommonResult<>(msg);
	}

	@DeleteMapping("remove/{id}")
	@ApiOperation(value = "删除系统操作日志记录", httpMethod = "DELETE", notes = "删除系统操作日志记录")
	public CommonResult<String> remove(
			@ApiParam(name="id",value="业务主键",required=true)@PathVariable String id
	)throws Exception{
		// Deletes by primary key and reports success once the manager call returns without
		// throwing.
		syncLogManager.remove(id);
		return new CommonResult<String>(true,"删除成功");
	}


	@DeleteMapping("/removes")
	@ApiOperation(value = "批量删除系统操作日志记录", httpMethod = "DELETE", notes = "批量删除系统操作日志记录")
	public CommonResult<String> removes(
			@ApiParam(name = "ids", value = "业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids
	) throws Exception {
		// Spring binds ids=a,b (or a repeated ids parameter) into a two-element array, which is
		// passed whole to the manager.
		syncLogManager.removeByIds(ids);
		return new CommonResult<String>(true,"批量删除成功");
	}

}
