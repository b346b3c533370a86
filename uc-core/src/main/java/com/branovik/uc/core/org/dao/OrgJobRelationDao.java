package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgJobRelation;

/**
 * 组织职务关联 Dao 接口
 */
public interface OrgJobRelationDao extends BaseMapper<OrgJobRelation> {
}
