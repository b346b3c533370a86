package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.PwdStrategy;

/**
 * 密码策略
 */
public interface PwdStrategyManager extends BaseManager<PwdStrategy> {

    /**
     * 默认密码策略
     */
    PwdStrategy getDefault();
}
