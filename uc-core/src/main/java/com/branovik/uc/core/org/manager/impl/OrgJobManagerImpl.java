/*
 * Saves and looks up jobs and keeps their org links in step. saveJob maps the VO to an OrgJob,
 * inserts or updates it, optionally replaces its org relations through OrgJobRelationManager, and
 * queues an add or update event. Reads cover jobs linked to an org, the current user's recent
 * selections in log order, and code lookups that either skip frozen jobs or include them.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgJobDao;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.core.org.manager.OrgJobRelationManager;
import com.branovik.uc.core.org.mapstruct.OrgJobConvert;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgJobRelation;
import com.branovik.uc.core.org.vo.OrgJobVO;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 职务 业务实现类
 */
@Service("orgJobManager")
public class OrgJobManagerImpl extends BaseManagerImpl<OrgJobDao, OrgJob> implements OrgJobManager {

    /**
     * Receives JOB_ADD or JOB_UPDATE after each save.
     */
    @Resource
    UcSystemEventTaskManager ucSystemEventTaskManager;
    @Resource
    OrgJobConvert orgJobConvert;
    @Resource
    OrgJobRelationManager orgJobRelationManager;
    @Resource
    UserSelectorLogManager userSelectorLogManager;

    /**
     * Runs in one transaction, so an exception from addRelation, such as an unknown org, rolls
     * back the job save too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveJob(OrgJobVO jobVO) {
        OrgJob job = orgJobConvert.toDTO(jobVO);
        // A blank id means insert; after save the job's id is read back for the relations, the
        // event and the result.
        boolean isNew = StrUtil.isBlank(job.getId());
        if (isNew) {
            save(job);
        } else {
            updateById(job);
        }
        // null orgIds leaves relations alone; any other string, even an empty one, first deletes
        // all of the job's relations, so "" unlinks the job from every org.
        if (jobVO.getOrgIds() != null) {
            orgJobRelationManager.lambdaUpdate().eq(OrgJobRelation::getJobId, job.getId()).remove();
            // Example: "o1, o2,," splits into [o1, o2], since blanks are trimmed and empty parts
            // dropped, and each is linked through addRelation.
            StrUtil.split(jobVO.getOrgIds(), ',', true, true)
                    .forEach(orgId -> orgJobRelationManager.addRelation(orgId, List.of(job.getId())));
        }
        ucSystemEventTaskManager.addEventTasks(isNew ? UcEventTypeEnum.JOB_ADD : UcEventTypeEnum.JOB_UPDATE, job);
        return new CommonResult<>(true, isNew ? "添加职务成功" : "更新职务成功", job.getId());
    }

    @Override
    public PageList<OrgJobVO> queryByOrgId(String orgId, QueryFilter<OrgJob> filter) {
        // Job ids linked to the org are gathered first and then added as an ID_ IN condition on
        // top of the caller's filter.
        List<String> jobIds = orgJobRelationManager.lambdaQuery().eq(OrgJobRelation::getOrgId, orgId).list().stream()
                .map(OrgJobRelation::getJobId).collect(Collectors.toList());
        filter.addFilter("ID_", jobIds, QueryOP.IN);
        // Rows are converted to OrgJobVO after paging.
        return query(filter).transRowsType(orgJobConvert::toVO);
    }

    @Override
    public PageList<OrgJob> queryWithSelectorLog() {
        // Ids come from the current user's selector log in its order.
        List<String> ids = userSelectorLogManager.getLogIds(UserSelectorLogManager.TYPE_JOB);
        // An empty log skips the query; ids whose rows no longer exist are simply absent.
        List<OrgJob> jobs = ids.isEmpty() ? new ArrayList<>() : listByIds(ids);
        // Restores log order: ids [j3, j1] yield j3 then j1 whatever order listByIds returned.
        jobs.sort(Comparator.comparingInt(job -> ids.indexOf(job.getId())));
        return new PageList<>(jobs);
    }

    @Override
    public PageList<OrgJob> getJobPage(QueryFilter<OrgJob> queryFilter) {
        return query(queryFilter);
    }

    @Override
    public OrgJob getByCode(String code) {
        // Skips jobs with isDelete "1", the frozen ones; LIMIT 1 keeps one() from failing if codes
        // repeat.
        return lambdaQuery().eq(OrgJob::getCode, code).ne(OrgJob::getIsDelete, "1").last("LIMIT 1").one();
    }

    @Override
    public OrgJob getByCodeIgnoreStatus(String code) {
        // Same lookup without the frozen check.
        return lambdaQuery().eq(OrgJob::getCode, code).last("LIMIT 1").one();
    }

    @Override
    public void updateIsDelete(String isDelete, String id) {
        // Writes only the isDelete column of the matching row; no event is queued here.
        lambdaUpdate().eq(OrgJob::getId, id).set(OrgJob::getIsDelete, isDelete).update();
    }
}
