package com.branovik.uc.event.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.UcSystemEventTaskHiDao;
import com.branovik.uc.event.manager.UcSystemEventTaskHiManager;
import com.branovik.uc.event.model.UcSystemEventTaskHi;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统事件任务表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventTaskHiManager")
public class UcSystemEventTaskHiManagerImpl extends BaseManagerImpl<UcSystemEventTaskHiDao, UcSystemEventTaskHi> implements UcSystemEventTaskHiManager {

}
