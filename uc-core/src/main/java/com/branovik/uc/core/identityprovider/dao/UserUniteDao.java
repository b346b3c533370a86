package com.branovik.uc.core.identityprovider.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.identityprovider.model.UserUnite;

/**
 * 用户与外部通讯录关系 Dao
 */
public interface UserUniteDao extends BaseMapper<UserUnite> {
}
