/*
 * Provides a MyBatis-Plus mapper for Org. getOrgSyncById is a plain primary-key selectById lookup.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.org.model.Org;

/**
 * 组织 Dao 接口
 */
public interface OrgDao extends BaseMapper<Org> {
    /**
     * 同步给其它系统的组织
     */
    default Org getOrgSyncById(String id) {
        return selectById(id);
    }
}
