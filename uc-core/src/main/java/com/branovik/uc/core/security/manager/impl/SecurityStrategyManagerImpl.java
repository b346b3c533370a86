/*
 * Stores security strategies and picks the one in force. Create copies the VO into a new entity
 * and clears its id, so the id is generated. Update first loads the row, which throws a
 * BaseException for an unknown id, and then writes the copied fields by id. getCurrent returns the
 * row with the latest updated time, with ties broken by the larger id.
 */
package com.branovik.uc.core.security.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.security.dao.SecurityStrategyDao;
import com.branovik.uc.core.security.manager.SecurityStrategyManager;
import com.branovik.uc.core.security.model.SecurityStrategy;
import com.branovik.uc.core.security.vo.SecurityStrategyVO;

import org.springframework.stereotype.Service;

/**
 * 安全策略配置
 */
@Service("securityStrategyManager")
public class SecurityStrategyManagerImpl extends BaseManagerImpl<SecurityStrategyDao, SecurityStrategy>
        implements SecurityStrategyManager {

    @Override
    public SecurityStrategy getSecurityStrategy(String id) {
        // get returns null for an unknown id, and this check turns that into an exception, so
        // callers never receive null here.
        SecurityStrategy strategy = get(id);
        if (strategy == null) {
            throw new BaseException("安全策略不存在: " + id);
        }
        return strategy;
    }

    @Override
    public void createStrategy(SecurityStrategyVO securityStrategyVO) {
        SecurityStrategy strategy = BeanUtil.copyProperties(securityStrategyVO, SecurityStrategy.class);
        // Because the id is cleared, a VO that carries an id still inserts a new row instead of
        // overwriting an existing one.
        strategy.setId(null);
        save(strategy);
    }

    @Override
    public void updateStrategy(SecurityStrategyVO securityStrategyVO) {
        // Called only for its existence check; the result is discarded.
        getSecurityStrategy(securityStrategyVO.getId());
        updateById(BeanUtil.copyProperties(securityStrategyVO, SecurityStrategy.class));
    }

    @Override
    public SecurityStrategy getCurrent() {
        // Returns null when the table is empty; the appended LIMIT 1 keeps the result to at most
        // one row.
        return getOne(new LambdaQueryWrapper<SecurityStrategy>().orderByDesc(SecurityStrategy::getUpdatedTime)
                .orderByDesc(SecurityStrategy::getId).last("LIMIT 1"));
    }
}
