/*
 * Records which entries a user picked in a selector, grouped by a type taken from the path, and
 * then trims the stored log. Each call to addLog first saves the given ids through the manager and
 * then asks it to drop entries older than six months. Pruning therefore happens as a side effect
 * of every save.
 */
package com.branovik.uc.runtime.controller.user;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.user.model.UserSelectorLog;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：用户选择记录表 控制器类
 * </pre>
 */
@Tag(name = "用户选择记录表")
@RestController
@RequestMapping("uc/userSelectorLog/v1/")
public class UserSelectorLogController extends BaseController<UserSelectorLogManager, UserSelectorLog> {

    @Operation(summary = "选择用户记录保存", description = "选择用户记录保存，仅保留最近6个月的数据")
    @Parameters({
            @Parameter(name = "type", description = "类型", in = ParameterIn.PATH),
            @Parameter(name = "logIds", description = "记录id", in = ParameterIn.QUERY)
    })
    @PostMapping(value = "/addLog/{type}")
    public CommonResult<String> addLog(@PathVariable String type, @RequestBody List<String> logIds) throws Exception {
        // New rows are written before pruning runs, and the cleanup runs on every request whatever
        // list is passed, including an empty one.
        baseService.addLog(type,logIds);
        baseService.removeSixMonthBefore();
        return CommonResult.ok();
    }
}
