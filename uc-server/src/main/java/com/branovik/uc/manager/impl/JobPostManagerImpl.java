/*
 * Spring service that implements the JobPost contract by delegating to inherited base-manager
 * helpers and the JobPostDao mapper; the only write goes through a transactional save-or-update.
 */
package com.branovik.uc.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.JobPostDao;
import com.branovik.uc.manager.JobPostManager;
import com.branovik.uc.model.JobPost;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * uc_job_post 的 处理接口实现类
 */
@Service
public class JobPostManagerImpl extends BaseManagerImpl<JobPostDao, JobPost> implements JobPostManager {

    @Override
    public JobPost getDetail(String id) {
        return this.get(id);
    }

    @Override
    public JobPost getByCode(String code) {
        // The getter reference resolves to the CODE_ column; code is not declared unique here, so
        // duplicate codes leave the outcome to getOne's handling of several rows.
        return this.getOne(new LambdaQueryWrapper<JobPost>().eq(JobPost::getCode, code));
    }

    /**
     * The transaction applies only when the call arrives through the Spring proxy; a call from
     * inside this class bypasses it.
     */
    @Override
    @Transactional
    public void createOrUpdate(JobPost jobPost) {
        this.saveOrUpdate(jobPost);
    }

    @Override
    public List<JobPost> getTotalList() {
        // No query wrapper is built here, unlike getByCode; the rows come straight from the DAO's
        // own getTotalList statement.
        return baseMapper.getTotalList();
    }
}
