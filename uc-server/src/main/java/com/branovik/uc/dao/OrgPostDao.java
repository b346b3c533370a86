/*
 * Provides a MyBatis-Plus mapper for OrgPost. getPostSyncById is a plain primary-key selectById
 * lookup.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.OrgPost;

/**
 * 岗位 Dao 接口
 */
public interface OrgPostDao extends BaseMapper<OrgPost> {
    /**
     * 同步给其它系统的岗位
     */
    default OrgPost getPostSyncById(String id) {
        return selectById(id);
    }
}
