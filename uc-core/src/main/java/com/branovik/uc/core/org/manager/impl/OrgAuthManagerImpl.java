package com.branovik.uc.core.org.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgAuthDao;
import com.branovik.uc.core.org.manager.OrgAuthManager;
import com.branovik.uc.core.org.model.OrgAuth;

import org.springframework.stereotype.Service;

/**
 * 分级组织管理 业务实现类
 */
@Service("orgAuthManager")
public class OrgAuthManagerImpl extends BaseManagerImpl<OrgAuthDao, OrgAuth> implements OrgAuthManager {
}
