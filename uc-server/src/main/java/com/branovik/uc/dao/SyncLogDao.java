package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.SyncLog;

/**
 *
 * SyncLog Dao 接口
 */
public interface SyncLogDao extends BaseMapper<SyncLog> {

}
