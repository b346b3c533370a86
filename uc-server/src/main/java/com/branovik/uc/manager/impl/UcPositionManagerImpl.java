/*
 * Position manager that adds a single lookup by position code to the inherited base operations.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcPositionDao;
import com.branovik.uc.manager.UcPositionManager;
import com.branovik.uc.model.UcPosition;

import org.springframework.stereotype.Service;

/**
 * 职位 处理实现类
 */
@Service
public class UcPositionManagerImpl extends BaseManagerImpl<UcPositionDao, UcPosition> implements UcPositionManager {

    @Override
    public UcPosition getByCode(String code) {
        // Exact code match with LIMIT 1, returning one row if several share the code and null if
        // none does.
        return lambdaQuery().eq(UcPosition::getCode, code).last("LIMIT 1").one();
    }
}
