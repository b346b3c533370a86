package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.SyncLog;

/**
 * SyncLog 处理接口
 */
public interface SyncLogManager extends BaseManager<SyncLog> {

}
