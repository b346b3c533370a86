/*
 * Finds the link between a local organization and an external directory department by department
 * id and platform type.
 */
package com.branovik.uc.core.identityprovider.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.identityprovider.dao.UcOrgUniteDao;
import com.branovik.uc.core.identityprovider.manager.UcOrgUniteManager;
import com.branovik.uc.core.identityprovider.model.UcOrgUnite;

import org.springframework.stereotype.Service;

/**
 * 组织与外部通讯录关系
 */
@Service("ucOrgUniteManager")
public class UcOrgUniteManagerImpl extends BaseManagerImpl<UcOrgUniteDao, UcOrgUnite> implements UcOrgUniteManager {

    @Override
    public UcOrgUnite getByUniteOrgId(String uniteOrgId, String type) {
        // Uses one(), so it relies on there being at most one row per department id and type pair.
        return lambdaQuery().eq(UcOrgUnite::getUniteOrgId, uniteOrgId).eq(UcOrgUnite::getType, type).one();
    }
}
