package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.UcSystemEventField;

/**
 * <p>
 * 系统事件词典表 Mapper 接口
 * </p>
 */
public interface UcSystemEventFieldDao extends BaseMapper<UcSystemEventField> {

}
