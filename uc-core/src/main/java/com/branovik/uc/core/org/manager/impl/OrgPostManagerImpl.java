/*
 * Manages posts and keeps the user-org rows and event queue in step with them. savePost checks
 * that the post's org exists, inserts or updates depending on whether the id is blank, then queues
 * a POST_ADD or POST_UPDATE event task. changeBelongOrg runs in one transaction: it checks the
 * target org, moves the posts, moves the user-org rows that point at those posts through relId,
 * and then queues an update event per post. The remaining methods are reads: recently selected
 * posts in log order, posts by code or relDefId, and filter-driven queries.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.mapstruct.OrgPostConvert;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.dao.OrgPostDao;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.params.org.PostSync;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 岗位 业务实现类
 */
@Service("orgPostManager")
public class OrgPostManagerImpl extends BaseManagerImpl<OrgPostDao, OrgPost> implements OrgPostManager {

    @Resource
    UcSystemEventTaskManager ucSystemEventTaskManager;
    @Resource
    OrgDao orgDao;
    @Resource
    OrgPostConvert orgPostConvert;
    @Resource
    OrgUserManager orgUserManager;
    @Resource
    UserSelectorLogManager userSelectorLogManager;

    @Override
    public CommonResult<String> savePost(OrgPost orgPost) {
        // A blank orgId fails before any query runs. The existence check applies to updates as
        // well as inserts, so an existing post cannot be saved with an org that has since
        // disappeared.
        if (StrUtil.isBlank(orgPost.getOrgId()) || orgDao.selectById(orgPost.getOrgId()) == null) {
            throw new BaseException("岗位所属组织不存在");
        }
        // A null or blank id selects insert; any other id goes to updateById.
        boolean isNew = StrUtil.isBlank(orgPost.getId());
        if (isNew) {
            save(orgPost);
        } else {
            updateById(orgPost);
        }
        // The task is queued only after the write returns, and it carries the same object that was
        // written. An exception from save or updateById skips it.
        ucSystemEventTaskManager.addEventTasks(isNew ? UcEventTypeEnum.POST_ADD : UcEventTypeEnum.POST_UPDATE, orgPost);
        // The id is read after the write, so a new post returns the id as it stands once save has
        // run.
        return new CommonResult<>(true, isNew ? "添加岗位成功" : "更新岗位成功", orgPost.getId());
    }

    @Override
    public PageList<OrgPostVO> queryPostWithSelectorLog() {
        // Post ids recorded by the user selector log, in the log's order.
        List<String> ids = userSelectorLogManager.getLogIds(UserSelectorLogManager.TYPE_POST);
        // Skips the query entirely when the log is empty.
        List<OrgPost> posts = ids.isEmpty() ? new ArrayList<>() : listByIds(ids);
        // listByIds returns rows in database order, so the rows are re-sorted by their position in
        // ids. For example, ids [p3, p1] with rows [p1, p3] gives [p3, p1]. Ids whose posts no
        // longer exist simply do not appear.
        posts.sort(Comparator.comparingInt(post -> ids.indexOf(post.getId())));
        // Each row goes through OrgPostConvert.toVO, which looks up the post's org once per post.
        return new PageList<>(posts).transRowsType(orgPostConvert::toVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeBelongOrg(String orgId, List<String> postIds) {
        // The org check runs before the empty-list return, so a missing org throws even when
        // postIds is empty.
        if (orgDao.selectById(orgId) == null) {
            throw new BaseException("组织不存在");
        }
        if (CollUtil.isEmpty(postIds)) {
            return;
        }
        // Moves the posts themselves. The next update moves user-org rows whose relId is one of
        // these posts, so each row's orgId stays equal to its post's org. Both updates share the
        // transaction.
        lambdaUpdate().in(OrgPost::getId, postIds).set(OrgPost::getOrgId, orgId).update();
        orgUserManager.lambdaUpdate().in(OrgUser::getRelId, postIds).set(OrgUser::getOrgId, orgId).update();
        // The posts are re-read after the update, so each event carries the new orgId. Ids that
        // match no post produce no event.
        listByIds(postIds).forEach(post -> ucSystemEventTaskManager.addEventTasks(UcEventTypeEnum.POST_UPDATE, post));
    }

    @Override
    public PageList<OrgPost> getOrgPostByDataSync(QueryFilter<OrgPost> queryFilter) {
        return query(queryFilter);
    }

    @Override
    public PageList<OrgPost> getOrgPostSyncList(PostSync postSync) {
        return query(postSync.toQueryFilter());
    }

    @Override
    public List<OrgPost> getByReldefId(String jobId) {
        // Returns posts whose relDefId column equals the given jobId, or an empty list.
        return lambdaQuery().eq(OrgPost::getRelDefId, jobId).list();
    }

    @Override
    public OrgPost getByCode(String code) {
        // LIMIT 1 keeps one() from throwing when several posts share a code. With no ORDER BY,
        // which duplicate is returned depends on the database.
        return lambdaQuery().eq(OrgPost::getCode, code).last("LIMIT 1").one();
    }
}
