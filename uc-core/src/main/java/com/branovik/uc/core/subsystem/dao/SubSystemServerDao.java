package com.branovik.uc.core.subsystem.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.subsystem.model.SubSystemServer;

/**
 * SubSystemServer 数据访问
 */
public interface SubSystemServerDao extends BaseMapper<SubSystemServer> {
}
