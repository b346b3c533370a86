package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.PwdStrategy;

/**
 * 密码策略 DAO接口
 */
public interface PwdStrategyDao extends BaseMapper<PwdStrategy> {
}
