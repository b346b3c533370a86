package com.branovik.uc.core.org.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgParamDao;
import com.branovik.uc.core.org.manager.OrgParamManager;
import com.branovik.uc.core.org.model.OrgParam;

import org.springframework.stereotype.Service;

/**
 * 组织扩展参数 业务实现类
 */
@Service("orgParamManager")
public class OrgParamManagerImpl extends BaseManagerImpl<OrgParamDao, OrgParam> implements OrgParamManager {
}
