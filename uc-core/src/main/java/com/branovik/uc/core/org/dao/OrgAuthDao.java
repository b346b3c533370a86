package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgAuth;

/**
 * 分级组织管理 Dao 接口
 */
public interface OrgAuthDao extends BaseMapper<OrgAuth> {
}
