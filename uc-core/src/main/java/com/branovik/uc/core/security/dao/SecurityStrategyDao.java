package com.branovik.uc.core.security.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.security.model.SecurityStrategy;

/**
 * 安全策略 Dao
 */
public interface SecurityStrategyDao extends BaseMapper<SecurityStrategy> {
}
