/*
 * Exposes HTTP endpoints under /uc/ucSystemEventDetails/v1 for the event detail rows a system
 * subscribes to, keyed by an external system code. A read by id loads one UcSystemEventDetail and
 * copies it into a view object. The batch save and the lookup by code pass the code and payload to
 * the inherited baseService and return its CommonResult unchanged, so validation and persistence
 * are decided there.
 */
package com.branovik.uc.runtime.controller.event;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.event.manager.UcSystemEventDetailManager;
import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.vo.UcSystemEventDetailVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订阅事件明细 控制器
 * </p>
 *
 */
@Tag(name = "订阅事件明细控制器")
@RestController
@RequestMapping("/uc/ucSystemEventDetails/v1")
public class UcSystemEventDetailController extends BaseController<UcSystemEventDetailManager, UcSystemEventDetail> {

    /**
     * 订阅事件明细数据详情
     *
     * @param id
     * @return
     * @throws Exception
     */
    @Operation(summary = "订阅事件明细数据详情", description = "订阅事件明细数据详情")
    @Parameters({
        @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public UcSystemEventDetailVO detail(@PathVariable String id) throws Exception {
        // The path id goes unchanged to baseService.get, and this controller adds no validation of
        // its own.
        UcSystemEventDetail ucSystemEventDetail = baseService.get(id);
        // Copying into UcSystemEventDetailVO keeps the persistence entity out of the JSON
        // response. The VO is returned directly, not wrapped in CommonResult.
        return ucSystemEventDetail.copyProperties(UcSystemEventDetailVO.class);
    }

    /**
     * 批量保存订阅事件明细数据数组
     *
     * @param ucSystemEventDetailVOList 事件明细数组
     * @return CommonResult<String>
     */
    @Operation(summary = "批量保存订阅事件明细数据数组", description = "批量保存订阅事件明细数据数组")
    @Parameters({
        @Parameter(name = "ucSystemEventDetails", description = "订阅事件明细数据数组", required = true, in = ParameterIn.QUERY),
        @Parameter(name = "code", description = "外部系统编码", required = true, in = ParameterIn.PATH)
    })

    @PostMapping("/save/list/{code}")
    public CommonResult<String> saveList(@PathVariable String code, @RequestBody List<UcSystemEventDetailVO> ucSystemEventDetailVOList) throws Exception {
        // The system code from the path and the JSON array body are handed over together. The
        // controller adds no checks, so how an empty list or an unknown code is treated is decided
        // by saveList.
        return baseService.saveList(code, ucSystemEventDetailVOList);
    }

    /**
     * 根据系统编码获取订阅的事件详情
     *
     * @param code 外部系统编码
     * @return CommonResult<List<UcSystemEventDetailVO>>
     * @throws Exception
     */
    @Operation(summary = "根据系统编码获取订阅的事件详情", description = "根据系统编码获取订阅的事件详情")
    @Parameters({
        @Parameter(name = "code", description = "外部系统编码", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/get/list/{code}")
    public CommonResult<List<UcSystemEventDetailVO>> getListByCode(@PathVariable String code) throws Exception {
        // Returns the result as-is, so the envelope, the success flag and any message come from
        // getListByCode rather than from this controller.
        return baseService.getListByCode(code);
    }
}
