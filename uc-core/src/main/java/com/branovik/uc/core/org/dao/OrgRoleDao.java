package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgRole;

/**
 * 组织角色授权 Dao 接口
 */
public interface OrgRoleDao extends BaseMapper<OrgRole> {
}
