package com.branovik.uc.event.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.UcSystemEventFieldDao;
import com.branovik.uc.event.manager.UcSystemEventFieldManager;
import com.branovik.uc.event.model.UcSystemEventField;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统事件词典表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventFieldManager")
public class UcSystemEventFieldManagerImpl extends BaseManagerImpl<UcSystemEventFieldDao, UcSystemEventField> implements UcSystemEventFieldManager {

}
