package com.branovik.uc.core.identityprovider.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;

import java.util.List;

/**
 * 身份提供方
 */
public interface IdentityProviderManager extends BaseManager<IdentityProvider> {

    /**
     * 该类型启用的身份提供方，没有时为 null
     */
    IdentityProvider getEnabledByType(String type);

    /**
     * 所有启用的身份提供方
     */
    List<IdentityProvider> getEnabledList();
}
