package com.branovik.uc.core.identityprovider.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;

/**
 * 身份提供方 Dao
 */
public interface IdentityProviderDao extends BaseMapper<IdentityProvider> {
}
