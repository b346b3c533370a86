package com.branovik.uc.core.holiday.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.holiday.model.Holiday;

import java.util.List;

/**
 * 法定节假日处理接口
 */
public interface HolidayManager extends BaseManager<Holiday> {

    /**
     * 取与给定节假日编码相同的节假日，没有时返回 null
     */
    Holiday checkHolidayByCode(Holiday holiday);

    /**
     * 删除未被轮班规则使用的节假日（连同其假期时间），返回仍被使用而未删除的 id
     */
    List<String> removeWithCheck(String[] ids);
}
