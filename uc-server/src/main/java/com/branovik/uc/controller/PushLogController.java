/*
 * Exposes a POST endpoint that replays a stored push log by id through the manager's reinvoke,
 * which re-sends the logged request body. The log is then saved with status 1 on success, or with
 * status 0 and the error message on a WorkFlowException.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.exception.WorkFlowException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.manager.PushLogManager;
import com.branovik.uc.model.PushLog;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：UcPushLog 日志 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/pushLog/v1/")
public class PushLogController extends BaseController<PushLogManager, PushLog> {

	@PostMapping("reinvoke/{id}")
	@ApiOperation(value = "接口重调", httpMethod = "POST", notes = "接口重调")
	public CommonResult<String> reinvoke(@ApiParam(name = "id", value = "业务主键", required = true) @PathVariable String id)
			throws Exception {
		// 重调使用的数据是日志中存储的请求体数据
		PushLog log = getById(id);
		// The count rises before the call, so failed attempts are counted too; for example 2
		// becomes 3.
		log.setTryTime(log.getTryTime() + 1);
		try {
			this.baseService.reinvoke(log);
		} catch (WorkFlowException e) {
			// 如果抛出异常执行失败，重新update一下日志
			log.setException(e.getMessage());
			log.setStatus(0);
			// Only the message is carried over to the new exception.
			throw new WorkFlowException(e.getMessage());
		}finally {
			// This runs on success and on any exception, so the raised retry count is saved even
			// when the failure is not a WorkFlowException.
			this.baseService.update(log);
		}
		// 执行成功后修改状态
		log.setStatus(1);
		this.baseService.update(log);
		// 返回成功的结果
		return new CommonResult<String>("调用成功");
	}

}
