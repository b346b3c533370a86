package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.UcSystemEventTaskHi;

/**
 * <p>
 * 系统事件任务表 Mapper 接口
 * </p>
 */
public interface UcSystemEventTaskHiDao extends BaseMapper<UcSystemEventTaskHi> {

}
