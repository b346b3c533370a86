/*
 * Service-layer access to user/job-level relation rows, delegating each operation to the inherited
 * BaseManagerImpl helpers over UcUserJobLevelDao. Reads go through get, lambdaQuery or query, and
 * the one write, createOrUpdate, runs inside a Spring transaction.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcUserJobLevelDao;
import com.branovik.uc.manager.UcUserJobLevelManager;
import com.branovik.uc.model.UcUserJobLevel;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户职务级别关系表 处理实现类
 */
@Service
public class UcUserJobLevelManagerImpl extends BaseManagerImpl<UcUserJobLevelDao, UcUserJobLevel> implements UcUserJobLevelManager {

    @Override
    public UcUserJobLevel getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcUserJobLevel entity) {
        saveOrUpdate(entity);
    }

    @Override
    public CommonResult<UcUserJobLevel> getByUserId(String userId) {
        // LIMIT 1 keeps one() from seeing several rows when a user has more than one relation; no
        // ORDER BY is set, so which row comes back is up to the database, and one() gives null
        // when nothing matches.
        return CommonResult.ok().value(lambdaQuery().eq(UcUserJobLevel::getUserId, userId).last("LIMIT 1").one());
    }

    @Override
    public PageList<UcUserJobLevel> getJobLevelUserByDataSync(QueryFilter<UcUserJobLevel> queryFilter) {
        // Passes the caller's filter straight to the inherited paged query without adding any
        // condition.
        return query(queryFilter);
    }
}
