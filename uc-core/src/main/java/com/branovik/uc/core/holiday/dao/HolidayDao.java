package com.branovik.uc.core.holiday.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.holiday.model.Holiday;

/**
 * 法定节假日 Dao
 */
public interface HolidayDao extends BaseMapper<Holiday> {
}
