package com.branovik.uc.event.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.event.model.UcSystemEventTaskHi;

/**
 * <p>
 * 系统事件任务表 业务接口
 * </p>
 */
public interface UcSystemEventTaskHiManager  extends BaseManager<UcSystemEventTaskHi> {

}
