package com.branovik.uc.core.shift.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.shift.model.ShiftRule;

/**
 * 轮班规则 Dao
 */
public interface ShiftRuleDao extends BaseMapper<ShiftRule> {
}
