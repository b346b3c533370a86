package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.SyncLogDao;
import com.branovik.uc.manager.SyncLogManager;
import com.branovik.uc.model.SyncLog;

import org.springframework.stereotype.Service;

/**
 * SyncLog 的 处理接口实现类
 */
@Service("syncLogManager")
public class SyncLogManagerImpl extends BaseManagerImpl<SyncLogDao, SyncLog> implements SyncLogManager {

}
