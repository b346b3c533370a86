/*
 * Service contract for UcWechatSyncLog records, adding id lookup and a combined insert-or-update
 * to the base manager.
 */
package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcWechatSyncLog;

/**
 * UcWechatSyncLog 处理接口
 */
public interface UcWechatSyncLogManager extends BaseManager<UcWechatSyncLog>  {

    public UcWechatSyncLog getDetail(String id);

    public void createOrUpdate(UcWechatSyncLog ucWechatSyncLog);
}
