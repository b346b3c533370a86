package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgJob;

/**
 * 职务 Dao 接口
 */
public interface OrgJobDao extends BaseMapper<OrgJob> {
}
