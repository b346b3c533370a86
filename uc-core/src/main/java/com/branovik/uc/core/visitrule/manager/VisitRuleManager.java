package com.branovik.uc.core.visitrule.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.visitrule.model.VisitRule;

/**
 * 访问策略
 */
public interface VisitRuleManager extends BaseManager<VisitRule> {
}
