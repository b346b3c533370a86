package com.branovik.uc.core.user.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.ElectronicSealDao;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.core.user.model.ElectronicSeal;

import org.springframework.stereotype.Service;

/**
 * 电子签章处理实现
 */
@Service("electronicSealManager")
public class ElectronicSealManagerImpl extends BaseManagerImpl<ElectronicSealDao, ElectronicSeal> implements ElectronicSealManager {
}
