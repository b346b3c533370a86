package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcSealServer;

/**
 * 印章系统信息 Dao 接口
 */
public interface UcSealServerDao extends BaseMapper<UcSealServer> {
}
