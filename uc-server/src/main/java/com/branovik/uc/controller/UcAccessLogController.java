/*
 * REST endpoints under /ucAccessLog/v1/ that fetch one access-log record by id and create or
 * update one, both handed to the UcAccessLogManager inherited as baseService.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.UcAccessLogManager;
import com.branovik.uc.model.UcAccessLog;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：访客日志Controller类定义
 * </pre>
 */
@RestController
@RequestMapping("/ucAccessLog/v1/")
public class UcAccessLogController extends BaseController<UcAccessLogManager, UcAccessLog> {
    /**
     * 根据id获取访客日志数据详情
     *
     * @param id 业务对象主键
     * @return 查询出来的实体对象
     * @throws Exception 业务异常
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取访客日志数据详情", httpMethod = "GET", notes = "根据id获取访客日志数据详情")
    public CommonResult<UcAccessLog> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // Wraps whatever getDetail returns for the id as the value of a successful CommonResult.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 新增或更新访客日志数据
     *
     * @param ucAccessLog 访客日志对象
     * @return 操作成功消息
     * @throws Exception 业务异常
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新访客日志数据", httpMethod = "POST", notes = "新增,更新访客日志数据")
    public CommonResult<String> save(@ApiParam(name = "UcAccessLog", value = "访客日志对象", required = true) @RequestBody UcAccessLog ucAccessLog) throws Exception {
        // The message is chosen from the id as received, before createOrUpdate runs: an empty id
        // reports an add, any other id reports an update.
        String msg = StringUtil.isEmpty(ucAccessLog.getId()) ? "添加访客日志成功" : "更新访客日志成功";
        baseService.createOrUpdate(ucAccessLog);
        return CommonResult.ok().message(msg);
    }

}
