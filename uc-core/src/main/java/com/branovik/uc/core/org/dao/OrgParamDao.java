package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgParam;

/**
 * 组织扩展参数 Dao 接口
 */
public interface OrgParamDao extends BaseMapper<OrgParam> {
}
