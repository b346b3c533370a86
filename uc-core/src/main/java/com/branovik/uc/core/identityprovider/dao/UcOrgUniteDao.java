package com.branovik.uc.core.identityprovider.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.identityprovider.model.UcOrgUnite;

/**
 * 组织与外部通讯录关系 Dao
 */
public interface UcOrgUniteDao extends BaseMapper<UcOrgUnite> {
}
