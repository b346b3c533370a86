package com.branovik.uc.core.user.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.UserParamDao;
import com.branovik.uc.core.user.manager.UserParamManager;
import com.branovik.uc.core.user.model.UserParam;

import org.springframework.stereotype.Service;

/**
 * 用户扩展参数处理实现
 */
@Service("userParamManager")
public class UserParamManagerImpl extends BaseManagerImpl<UserParamDao, UserParam> implements UserParamManager {
}
