package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcWechatSyncLog;

/**
 *
 * UcWechatSyncLog Dao 接口
 */
public interface UcWechatSyncLogDao extends BaseMapper<UcWechatSyncLog> {

}
