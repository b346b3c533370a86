/*
 * Spring service that turns JobUser manager calls into JobUserDao statements, stamping each
 * logical delete or removal with the current time so callers never pass one. No method here
 * declares a transaction, so each statement joins the caller's transaction when one is active.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.JobUserDao;
import com.branovik.uc.manager.JobUserManager;
import com.branovik.uc.model.JobUser;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * uc_job_user 的 处理接口实现类
 */
@Service
public class JobUserManagerImpl extends BaseManagerImpl<JobUserDao, JobUser> implements JobUserManager {

    @Override
    public Integer removePhysical() {
        // Returns the row count reported by the mapper's removePhysical statement unchanged.
        return baseMapper.removePhysical();
    }

    @Override
    public List<JobUser> getJobUserMaster(String userId) {
        return baseMapper.getMainByUserId(userId);
    }

    @Override
    public List<JobUser> getJobUser(String userId) {
        return baseMapper.getByUserId(userId);
    }

    @Override
    public void delByUserIds(List<String> userIds) {
        // LocalDateTime.now() reads the JVM's default-zone clock, so the stored update time
        // carries no zone.
        baseMapper.delByUserIds(userIds, LocalDateTime.now());
    }

    @Override
    public void delByUserId(String userId) {
        // Wraps the single id in a one-element fixed-size list so the batch statement serves both
        // cases; delByUserId("u1") sends ["u1"].
        baseMapper.delByUserIds(Arrays.asList(userId), LocalDateTime.now());
    }

	@Override
	public void removeByUserId(String userId, List<String> jobIds) {
		// jobIds is passed through as given, with the same now() timestamp as the delete methods.
		baseMapper.removeByUserId(userId, jobIds, LocalDateTime.now());
	}
}
