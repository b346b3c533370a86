package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.UcSystemEvent;

/**
 * <p>
 * 系统事件表 Mapper 接口
 * </p>
 */
public interface UcSystemEventDao extends BaseMapper<UcSystemEvent> {

}
