package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgDemension;

/**
 * 维度 Dao 接口
 */
public interface OrgDemensionDao extends BaseMapper<OrgDemension> {
}
