package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.PushLog;

/**
 * <pre>
 * 描述：UcPushLog 日志表 dao接口
 * </pre>
 */
public interface PushLogDao extends BaseMapper<PushLog> {

	
}
