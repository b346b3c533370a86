package com.branovik.uc.core.role.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.role.model.RoleMenu;

/**
 * RoleMenu 数据访问
 */
public interface RoleMenuDao extends BaseMapper<RoleMenu> {
}
