package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcSyncCallLog;

/**
 * 
 * <pre>
 * 描述：同步调用日志表 DAO接口
 * </pre>
 */
public interface UcSyncCallLogDao extends BaseMapper<UcSyncCallLog> {
	
}
