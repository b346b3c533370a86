package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcSyncSettings;

/**
* 
* <pre>
* 描述：uc数据同步设置表 DAO接口
* </pre>
*/
public interface UcSyncSettingsDao extends BaseMapper<UcSyncSettings>{

}
