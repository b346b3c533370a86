/*
 * Adds and removes rows linking jobs to orgs. Each row stores the org's name next to its id, which
 * OrgManagerImpl rewrites when an org is renamed.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.collection.CollUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgJobRelationDao;
import com.branovik.uc.core.org.manager.OrgJobRelationManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgJobRelation;
import com.branovik.uc.dao.OrgDao;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组织职务关联 业务实现类
 */
@Service("orgJobRelationManager")
public class OrgJobRelationManagerImpl extends BaseManagerImpl<OrgJobRelationDao, OrgJobRelation> implements OrgJobRelationManager {

    /**
     * Used only to check that the org exists and to read its name.
     */
    @Resource
    OrgDao orgDao;

    @Override
    public void removeRelation(List<String> jobIds, List<String> orgIds) {
        // Either list empty means there are no pairs to remove, so no delete is issued.
        if (CollUtil.isEmpty(jobIds) || CollUtil.isEmpty(orgIds)) {
            return;
        }
        // Removes every pairing of the given jobs with the given orgs.
        lambdaUpdate().in(OrgJobRelation::getJobId, jobIds).in(OrgJobRelation::getOrgId, orgIds).remove();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addRelation(String orgId, List<String> jobIds) {
        // The org is read once for the whole batch, and a missing org throws before any row is
        // written.
        Org org = orgDao.selectById(orgId);
        if (org == null) {
            throw new BaseException("组织不存在");
        }
        for (String jobId : jobIds) {
            // Each pair is checked before insert inside the transaction, so repeated calls, or a
            // job id listed twice, still leave one row per org and job.
            if (lambdaQuery().eq(OrgJobRelation::getOrgId, orgId).eq(OrgJobRelation::getJobId, jobId).count() == 0) {
                OrgJobRelation relation = new OrgJobRelation();
                relation.setOrgId(orgId);
                relation.setOrgName(org.getName());
                relation.setJobId(jobId);
                save(relation);
            }
        }
    }
}
