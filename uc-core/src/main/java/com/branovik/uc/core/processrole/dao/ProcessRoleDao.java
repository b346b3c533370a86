package com.branovik.uc.core.processrole.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.processrole.model.ProcessRole;

/**
 * 流程角色 Dao
 */
public interface ProcessRoleDao extends BaseMapper<ProcessRole> {
}
