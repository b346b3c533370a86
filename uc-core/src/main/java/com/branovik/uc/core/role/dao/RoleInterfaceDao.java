package com.branovik.uc.core.role.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.role.model.RoleInterface;

/**
 * RoleInterface 数据访问
 */
public interface RoleInterfaceDao extends BaseMapper<RoleInterface> {
}
