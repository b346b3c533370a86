package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgPost;

/**
 * 岗位 Dao 接口
 */
public interface OrgPostDao extends BaseMapper<OrgPost> {
}
