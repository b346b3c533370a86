/*
 * Serves HTTP reads under /uc/ucSystemEvents/v1 for system event listener configuration records
 * and for the catalogue of event types. The detail endpoint loads one UcSystemEvent through the
 * inherited baseService and returns it copied into a view object. The event list endpoint builds
 * its answer only from two enums and makes no baseService call.
 */
package com.branovik.uc.runtime.controller.event;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.core.event.enums.UcEventTypeGroupEnum;
import com.branovik.uc.core.event.vo.UcEventTypeGroupVO;
import com.branovik.uc.event.manager.UcSystemEventManager;
import com.branovik.uc.event.model.UcSystemEvent;
import com.branovik.uc.event.vo.UcSystemEventVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 应用系统事件监听配置 控制器
 */
@Tag(name = "应用系统事件监听配置控制器")
@RestController
@RequestMapping("/uc/ucSystemEvents/v1")
public class UcSystemEventController extends BaseController<UcSystemEventManager, UcSystemEvent> {
    /**
     * 应用系统事件监听配置数据详情
     *
     * @param id
     * @return
     * @throws Exception
     */
    @Operation(summary = "应用系统事件监听配置数据详情", description = "应用系统事件监听配置数据详情")
    @Parameters({
        @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public UcSystemEventVO detail(@PathVariable String id) throws Exception {
        // The id comes straight from the URL path and is passed unchanged to the inherited
        // baseService, which does the lookup.
        UcSystemEvent ucSystemEvent = baseService.get(id);
        // Copies the matching properties of the entity into a new UcSystemEventVO, so the response
        // carries the view type rather than the persistence model.
        return ucSystemEvent.copyProperties(UcSystemEventVO.class);
    }

    @Operation(summary = "获取所有的事件定义", description = "获取所有的事件定义")
    @Parameters({
        @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/event/allList")
    public CommonResult<List<UcEventTypeGroupVO>> getAllEventList() throws Exception {
        // Collects one group entry per constant of UcEventTypeGroupEnum.
        List<UcEventTypeGroupVO> allGroupEventList = new ArrayList<>();
        // values() yields the constants in declaration order, so the response lists the groups in
        // that order, one entry for each constant.
        for (UcEventTypeGroupEnum value : UcEventTypeGroupEnum.values()) {
            // Each group VO pairs the group constant with the event types that UcEventTypeEnum
            // reports for it. With three group constants, for example, the list ends with three
            // entries.
            allGroupEventList.add(new UcEventTypeGroupVO(value, UcEventTypeEnum.getUcEventTypeEnumListByGroup(value)));
        }
        // The list is wrapped in a success CommonResult. A group enum with no constants would give
        // an empty list, not an error.
        return CommonResult.success(allGroupEventList);
    }

}
