/*
 * Provides the read-by-id endpoint under /uc/ucSystemEventFields/v1 for the field records attached
 * to subscribed system events. The single method asks the inherited baseService for one
 * UcSystemEventField. It returns a copy shaped as UcSystemEventFieldVO, sent directly rather than
 * wrapped in CommonResult.
 */
package com.branovik.uc.runtime.controller.event;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.event.manager.UcSystemEventFieldManager;
import com.branovik.uc.event.model.UcSystemEventField;
import com.branovik.uc.event.vo.UcSystemEventFieldVO;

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
 * 系统订阅事件的字段信息 控制器
 */
@Tag(name = "系统订阅事件的字段信息控制器")
@RestController
@RequestMapping("/uc/ucSystemEventFields/v1")
public class UcSystemEventFieldController extends BaseController<UcSystemEventFieldManager, UcSystemEventField> {
    /**
     * 系统订阅事件的字段信息数据详情
     * @param id
     * @return
     * @throws Exception
     */
    @Operation(summary = "系统订阅事件的字段信息数据详情", description = "系统订阅事件的字段信息数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键",required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public UcSystemEventFieldVO detail(@PathVariable String id) throws Exception {
        // The path id is passed unchanged to baseService.get. This controller does no lookup or
        // validation itself.
        UcSystemEventField ucSystemEventField = baseService.get(id);
        // The property copy into the view type keeps the persistence model out of the JSON
        // response.
        return ucSystemEventField.copyProperties(UcSystemEventFieldVO.class);
    }

}
