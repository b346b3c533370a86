/*
 * Queries over uc_identity_provider that count a row as enabled only when its enabled column
 * equals IdentityProvider.ENABLED, ordered by id so results come back in a stable order.
 */
package com.branovik.uc.core.identityprovider.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.identityprovider.dao.IdentityProviderDao;
import com.branovik.uc.core.identityprovider.manager.IdentityProviderManager;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 身份提供方
 */
@Service("identityProviderManager")
public class IdentityProviderManagerImpl extends BaseManagerImpl<IdentityProviderDao, IdentityProvider> implements IdentityProviderManager {

    @Override
    public IdentityProvider getEnabledByType(String type) {
        // Tolerates several enabled rows of one type by reading the whole list and keeping the
        // first by ascending id; an empty list gives null.
        return lambdaQuery().eq(IdentityProvider::getType, type).eq(IdentityProvider::getEnabled, IdentityProvider.ENABLED)
                .orderByAsc(IdentityProvider::getId).list().stream().findFirst().orElse(null);
    }

    @Override
    public List<IdentityProvider> getEnabledList() {
        return lambdaQuery().eq(IdentityProvider::getEnabled, IdentityProvider.ENABLED).orderByAsc(IdentityProvider::getId).list();
    }
}
