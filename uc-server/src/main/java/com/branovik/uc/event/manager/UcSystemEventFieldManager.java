package com.branovik.uc.event.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.event.model.UcSystemEventField;

/**
 * <p>
 * 系统事件词典表 业务接口
 * </p>
 */
public interface UcSystemEventFieldManager  extends BaseManager<UcSystemEventField> {

}
