/*
 * Contract for security strategies: fetch by id, create and update from a view object, and get the
 * strategy in force. By its own comment, the strategy in force is the most recently updated one,
 * or null when there is none.
 */
package com.branovik.uc.core.security.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.security.model.SecurityStrategy;
import com.branovik.uc.core.security.vo.SecurityStrategyVO;

/**
 * 安全策略
 */
public interface SecurityStrategyManager extends BaseManager<SecurityStrategy> {

    /**
     * Fetches one strategy by its id.
     */
    SecurityStrategy getSecurityStrategy(String id);

    void createStrategy(SecurityStrategyVO securityStrategyVO);

    void updateStrategy(SecurityStrategyVO securityStrategyVO);

    /**
     * 生效的策略（最近更新的一条），没有时为 null
     */
    SecurityStrategy getCurrent();
}
