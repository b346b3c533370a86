package com.branovik.uc.core.holiday.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.holiday.model.HolidayTime;

/**
 * 假期时间 Dao
 */
public interface HolidayTimeDao extends BaseMapper<HolidayTime> {
}
