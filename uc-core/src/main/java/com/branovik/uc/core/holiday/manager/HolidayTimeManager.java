package com.branovik.uc.core.holiday.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.holiday.model.HolidayTime;

import java.util.List;

/**
 * 假期时间处理接口
 */
public interface HolidayTimeManager extends BaseManager<HolidayTime> {

    /**
     * 有效的假期时间：尚未结束（结束日期不早于今天）的放假日期
     */
    List<HolidayTime> getValidData();

    /**
     * 某个节假日的全部假期时间
     */
    List<HolidayTime> getByHolidayId(String holidayId);
}
