package com.branovik.uc.event.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.UcSystemEventDao;
import com.branovik.uc.event.manager.UcSystemEventManager;
import com.branovik.uc.event.model.UcSystemEvent;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统事件表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventManager")
public class UcSystemEventManagerImpl extends BaseManagerImpl<UcSystemEventDao, UcSystemEvent> implements UcSystemEventManager {

}
