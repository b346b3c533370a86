package com.branovik.uc.core.shift.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.shift.model.ShiftUser;

/**
 * 排班人员 Dao
 */
public interface ShiftUserDao extends BaseMapper<ShiftUser> {
}
