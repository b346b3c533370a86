/*
 * Service-layer access to user/job relation rows over UcUserJobDao, with every method delegating
 * to an inherited BaseManagerImpl helper. It mirrors the job-level manager: lookup by id, a
 * transactional save, first row per user, and a paged query.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcUserJobDao;
import com.branovik.uc.manager.UcUserJobManager;
import com.branovik.uc.model.UcUserJob;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户职务关系表 处理实现类
 */
@Service
public class UcUserJobManagerImpl extends BaseManagerImpl<UcUserJobDao, UcUserJob> implements UcUserJobManager {

    @Override
    public UcUserJob getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcUserJob entity) {
        saveOrUpdate(entity);
    }

    @Override
    public CommonResult<UcUserJob> getByUserId(String userId) {
        // Appends LIMIT 1 so one() returns at most one of a user's jobs, in an unspecified order,
        // or null when the user has none.
        return CommonResult.ok().value(lambdaQuery().eq(UcUserJob::getUserId, userId).last("LIMIT 1").one());
    }

    @Override
    public PageList<UcUserJob> getJobUserByDataSync(QueryFilter<UcUserJob> queryFilter) {
        // No extra condition is added; the filter alone decides which rows are returned.
        return query(queryFilter);
    }
}
