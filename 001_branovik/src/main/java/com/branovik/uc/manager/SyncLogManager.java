package com.branovik.uc.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.uc.model.SyncLog;

/**
 * SyncLog 处理接口
 */
public interface SyncLogManager extends BaseManager<SyncLog> {

}
