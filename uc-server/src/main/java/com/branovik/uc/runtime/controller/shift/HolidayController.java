/*
 * Handles statutory holiday records under /uc/holiday/v1 on top of UcBaseController, with
 * HolidayManager as baseService and HolidayTimeManager for the holiday time rows. Save enforces a
 * unique code, then picks create or update depending on whether an id is present. Batch delete
 * goes through removeWithCheck, which returns the ids it found in use. Those ids are turned into
 * holiday codes for the failure message.
 */
package com.branovik.uc.runtime.controller.shift;

import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.druid.util.StringUtils;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.holiday.manager.HolidayManager;
import com.branovik.uc.core.holiday.manager.HolidayTimeManager;
import com.branovik.uc.core.holiday.model.Holiday;
import com.branovik.uc.core.holiday.model.HolidayTime;
import com.branovik.uc.core.holiday.vo.HolidayVo;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "法定节假日")
@RestController
@RequestMapping("/uc/holiday/v1")
public class HolidayController extends UcBaseController<HolidayManager, Holiday> {

    @Resource
    private HolidayTimeManager holidayTimeManager;

    @PostMapping("save")
    @Operation(summary = "新增,更新法定节假日数据", description = "新增,更新法定节假日数据")
    @io.swagger.v3.oas.annotations.Parameter(name = "holidayVo", description = "法定节假日 VO对象", in = ParameterIn.QUERY)
    public CommonResult<String> save(@RequestBody HolidayVo holidayVo) throws Exception {
        // The code check runs against an entity copy of the VO. A match blocks the save only when
        // it belongs to a different id, so re-saving a holiday with its own code passes. A new
        // holiday whose code already exists is refused, because StringUtils.equals of an existing
        // id and a null id is false.
        Holiday checkHoliday = baseService.checkHolidayByCode(holidayVo.copyProperties(Holiday.class));
        if (ObjUtil.isNotEmpty(checkHoliday)) {
            if (!StringUtils.equals(checkHoliday.getId(), holidayVo.getId())) {
                throw new BaseException("编码已存在");
            }
        }
        Holiday holiday = holidayVo.copyProperties(Holiday.class);
        // A null or empty id means create and anything else means update. The VO is copied afresh
        // here rather than reusing the copy that was passed to the code check.
        if (StrUtil.isEmpty(holiday.getId())) {
            baseService.create(holiday);
        } else {
            baseService.update(holiday);
        }
        return new CommonResult<>("操作成功！");
    }


    @DeleteMapping("batch/removeByIds")
    @Operation(summary = "批量删除法定节假日记录", description = "批量删除法定节假日记录")
    @io.swagger.v3.oas.annotations.Parameter(name = "ids", description = "业务主键数组,多个业务主键之间用逗号分隔", in = ParameterIn.QUERY)
    public CommonResult<String> removes(@RequestParam String... ids) throws Exception {
        // When the returned list is non-empty, the response carries success false and names those
        // holidays by code. For example, codes A and B produce 编码为[A,B]的假期已在轮班中使用.
        List<String> usedIds = baseService.removeWithCheck(ids);
        if (ObjUtil.isNotEmpty(usedIds)) {
            List<String> codes = baseService.lambdaQuery().in(Holiday::getId, usedIds).list().stream().map(Holiday::getCode).toList();
            return new CommonResult<>(false, "编码为[" + StrUtil.join(",", codes) + "]的假期已在轮班中使用");
        }
        return new CommonResult<>(true, "删除成功");
    }

    @GetMapping("validData")
    @Operation(summary = "获取有效的假期时间数据", description = "获取有效的假期时间数据")
    public List<HolidayTime> getValidData() {
        return holidayTimeManager.getValidData();
    }
}
