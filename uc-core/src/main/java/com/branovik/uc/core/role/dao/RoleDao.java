package com.branovik.uc.core.role.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.role.model.Role;

/**
 * Role 数据访问
 */
public interface RoleDao extends BaseMapper<Role> {
}
