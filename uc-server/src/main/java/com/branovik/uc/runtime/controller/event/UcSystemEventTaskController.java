/*
 * Serves HTTP endpoints under /uc/ucSystemEventTasks/v1 for subscription event task records. One
 * method reads a single task by id and returns it copied into UcSystemEventTaskVO. The other
 * changes the status of one or more tasks: it takes the status from the path and the task ids from
 * a query parameter, and delegates the whole update to the inherited baseService.
 */
package com.branovik.uc.runtime.controller.event;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.vo.UcSystemEventTaskVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订阅事件任务表 控制器
 */
@Tag(name = "订阅事件任务表控制器")
@RestController
@RequestMapping("/uc/ucSystemEventTasks/v1")
public class UcSystemEventTaskController extends BaseController<UcSystemEventTaskManager, UcSystemEventTask>{

	/**
	 * 订阅事件任务表数据详情
	 * @param id
	 * @return
	 * @throws Exception
	 */
	@Operation(summary = "订阅事件任务表数据详情", description = "订阅事件任务表数据详情")
	@Parameters({
		@Parameter(name = "id", description = "业务对象主键",required = true, in = ParameterIn.PATH)
	})
	@GetMapping("/detail/{id}")
	public UcSystemEventTaskVO detail(@PathVariable String id) throws Exception{
		// The task entity is loaded through baseService using the id taken from the path.
		UcSystemEventTask ucSystemEventTask =baseService.get(id);
		// Properties are copied into UcSystemEventTaskVO, which is returned directly without a
		// CommonResult envelope.
		return ucSystemEventTask.copyProperties(UcSystemEventTaskVO.class);
	}

	/**
	 * 订阅事件修改订阅事件任务状态
	 *
	 * @param status 状态
	 * @param id 订阅事件任务id，多个用逗号隔开
	 *
	 * @return CommonResult<String>
	 * @throws Exception
	 */
	@Operation(summary = "订阅事件任务状态", description = "订阅事件任务状态")
	@Parameters({
		@Parameter(name = "status", description = "状态",required = true, in = ParameterIn.PATH),
		@Parameter(name = "id", description = "订阅事件任务id(多个用，隔开)",required = true, in = ParameterIn.QUERY)
	})
	@GetMapping("/update/{status}")
	public CommonResult<String> updateStatus(@PathVariable String status, @RequestParam String id)  throws Exception{
		// Both the status and the raw id string are passed unparsed. Per the parameter
		// description, several ids are joined with commas, for example id=a1,b2 for two tasks, and
		// splitting them is left to updateStatus, whose CommonResult is returned unchanged.
		return baseService.updateStatus(status, id);
	}
}
