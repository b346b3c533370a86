package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.UcSystemEventDetail;

/**
 * <p>
 * 系统事件明细表 Mapper 接口
 * </p>
 */
public interface UcSystemEventDetailDao extends BaseMapper<UcSystemEventDetail> {

}
