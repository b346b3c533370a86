package com.branovik.uc.core.visitrule.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.visitrule.dao.VisitRuleDao;
import com.branovik.uc.core.visitrule.manager.VisitRuleManager;
import com.branovik.uc.core.visitrule.model.VisitRule;

import org.springframework.stereotype.Service;

/**
 * 访问策略
 */
@Service("visitRuleManager")
public class VisitRuleManagerImpl extends BaseManagerImpl<VisitRuleDao, VisitRule> implements VisitRuleManager {
}
