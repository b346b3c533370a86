package com.branovik.uc.core.visitrule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.visitrule.model.VisitRule;

/**
 * 访问策略 Dao
 */
public interface VisitRuleDao extends BaseMapper<VisitRule> {
}
