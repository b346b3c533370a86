package com.branovik.uc.core.sysinterface.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.sysinterface.model.SysInterface;

/**
 * SysInterface 数据访问
 */
public interface SysInterfaceDao extends BaseMapper<SysInterface> {
}
