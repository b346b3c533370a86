package com.branovik.uc.event.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.event.model.UcSystemEvent;

/**
 * <p>
 * 系统事件表 业务接口
 * </p>
 */
public interface UcSystemEventManager  extends BaseManager<UcSystemEvent> {

}
