package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.UcSystemEventTask;

/**
 * <p>
 * 系统事件任务表 Mapper 接口
 * </p>
 */
public interface UcSystemEventTaskDao extends BaseMapper<UcSystemEventTask> {

}
