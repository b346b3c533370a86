package com.branovik.uc.core.subsystem.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.subsystem.model.SubSystem;

/**
 * SubSystem 数据访问
 */
public interface SubSystemDao extends BaseMapper<SubSystem> {
}
