/*
 * Provides the read-by-id endpoint under /uc/ucSystemEventTaskHis/v1 for the history records of
 * subscription event tasks. The method loads one UcSystemEventTaskHi through the inherited
 * baseService. It returns the record's properties copied into UcSystemEventTaskHiVO, sent directly
 * without a CommonResult wrapper.
 */
package com.branovik.uc.runtime.controller.event;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.event.manager.UcSystemEventTaskHiManager;
import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.vo.UcSystemEventTaskHiVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订阅事件任务表历史表 控制器
 */
@Tag(name = "订阅事件任务表历史表控制器")
@RestController
@RequestMapping("/uc/ucSystemEventTaskHis/v1")
public class UcSystemEventTaskHiController extends BaseController<UcSystemEventTaskHiManager, UcSystemEventTaskHi> {

    /**
     * 订阅事件任务表历史表数据详情
     * @param id
     * @return
     * @throws Exception
     */
    @Operation(summary = "订阅事件任务表历史表数据详情", description = "订阅事件任务表历史表数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键",required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public UcSystemEventTaskHiVO detail(@PathVariable String id) throws Exception {
        // The history record is fetched by the path id through baseService, with no extra checks
        // in this controller.
        UcSystemEventTaskHi ucSystemEventTaskHi = baseService.get(id);
        // Copying into the view object keeps the persistence entity out of the JSON response.
        return ucSystemEventTaskHi.copyProperties(UcSystemEventTaskHiVO.class);
    }

}
