/*
 * Password strategy manager whose only added query picks the default strategy row.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.PwdStrategyDao;
import com.branovik.uc.manager.PwdStrategyManager;
import com.branovik.uc.model.PwdStrategy;

import org.springframework.stereotype.Service;

/**
 * 密码策略
 */
@Service
public class PwdStrategyManagerImpl extends BaseManagerImpl<PwdStrategyDao, PwdStrategy> implements PwdStrategyManager {

    @Override
    public PwdStrategy getDefault() {
        // Matches isDefault = 1 and appends LIMIT 1, so with several defaults the database picks
        // one row, and the result is null when there is none.
        return lambdaQuery().eq(PwdStrategy::getIsDefault, 1).last("LIMIT 1").one();
    }
}
