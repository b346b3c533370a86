/*
 * Maintains the user-org rows. Each row ties a user to an org and may also carry a post (relId) or
 * a job (jobId). The add methods validate their input and then call assign, which fills the user's
 * bare row in that org before it adds a new row. Post and job removals clear the field and call
 * detach, which deletes a now-bare row only when the user has other rows in the org. isMaster and
 * isCharge are per-org flags: flagged copies them onto new rows, and setMainOrg and setCharge
 * write them to every row of the user in that org. The query methods hand QueryFilters that use
 * aliased column names to custom mapper queries.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgJobDao;
import com.branovik.uc.core.org.dao.OrgUserDao;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.dao.OrgPostDao;

import jakarta.annotation.Resource;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户组织关系 业务实现类：用户在组织中的每个岗位、职务各占一行，没有岗位和职务的一行只表示属于该组织
 */
@Service("orgUserManager")
public class OrgUserManagerImpl extends BaseManagerImpl<OrgUserDao, OrgUser> implements OrgUserManager {

    @Resource
    OrgDao orgDao;
    @Resource
    OrgPostDao orgPostDao;
    @Resource
    OrgJobDao orgJobDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> addUserOrg(List<String> userIds, List<String> orgIds) {
        // Empty input returns a failure result instead of throwing, and nothing is written.
        if (CollUtil.isEmpty(userIds) || CollUtil.isEmpty(orgIds)) {
            return new CommonResult<>(false, "用户和组织不能为空");
        }
        for (String orgId : orgIds) {
            // An unknown org throws, and the transaction rolls back rows already written for
            // earlier orgs in the list.
            checkOrg(orgId);
            for (String userId : userIds) {
                // Any row of the user in this org counts as membership, including post or job
                // rows, so no bare row is added alongside them.
                if (lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getUserId, userId).count() == 0) {
                    assign(orgId, userId, null, null);
                }
            }
        }
        return new CommonResult<>(true, "分配组织成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> addUserPost(List<String> userIds, List<String> postIds) {
        if (CollUtil.isEmpty(userIds) || CollUtil.isEmpty(postIds)) {
            return new CommonResult<>(false, "用户和岗位不能为空");
        }
        for (String postId : postIds) {
            // A missing post throws, and the transaction rolls back rows already added for earlier
            // posts.
            OrgPost post = orgPostDao.selectById(postId);
            if (post == null) {
                throw new BaseException("岗位不存在");
            }
            for (String userId : userIds) {
                // The duplicate check matches the post and user only; the org comes from the post
                // itself.
                if (lambdaQuery().eq(OrgUser::getRelId, postId).eq(OrgUser::getUserId, userId).count() == 0) {
                    // The user joins the org the post belongs to, not an org chosen by the caller.
                    assign(post.getOrgId(), userId, postId, null);
                }
            }
        }
        return new CommonResult<>(true, "分配岗位成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> addUserJob(List<String> userIds, List<String> jobIds, String orgId) {
        if (CollUtil.isEmpty(userIds) || CollUtil.isEmpty(jobIds)) {
            return new CommonResult<>(false, "用户和职务不能为空");
        }
        // All jobs are assigned within this one org, so the org is checked once, up front.
        checkOrg(orgId);
        for (String jobId : jobIds) {
            if (orgJobDao.selectById(jobId) == null) {
                throw new BaseException("职务不存在");
            }
            for (String userId : userIds) {
                // The org is part of the check, so the same job in another org gets its own row.
                if (lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getJobId, jobId).eq(OrgUser::getUserId, userId).count() == 0) {
                    assign(orgId, userId, null, jobId);
                }
            }
        }
        return new CommonResult<>(true, "分配职务成功");
    }

    private void checkOrg(String orgId) {
        if (orgId == null || orgDao.selectById(orgId) == null) {
            throw new BaseException("组织不存在");
        }
    }

    /**
     * 用户在组织中只有一行不带岗位和职务的关系时，岗位或职务填入这一行，否则另加一行
     */
    private void assign(String orgId, String userId, String relId, String jobId) {
        // Only a row with both relId and jobId null can be reused. For example, a user with a bare
        // row in org A who is given post p1 ends up with the single row (A, p1). Giving the same
        // user post p2 afterwards finds no bare row and adds (A, p2).
        OrgUser orgUser = lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getUserId, userId)
                .isNull(OrgUser::getRelId).isNull(OrgUser::getJobId).list().stream().findFirst().orElse(null);
        if (orgUser == null) {
            orgUser = new OrgUser();
            orgUser.setOrgId(orgId);
            orgUser.setUserId(userId);
            // 主组织、负责人是用户在组织上的标记，新行与该组织已有的行一致
            orgUser.setIsMaster(flagged(orgId, userId, OrgUser::getIsMaster));
            orgUser.setIsCharge(flagged(orgId, userId, OrgUser::getIsCharge));
        }
        // Both fields are set, so a reused bare row takes exactly one of post or job, and the
        // other stays null.
        orgUser.setRelId(relId);
        orgUser.setJobId(jobId);
        // Inserts when the row is new (id still null) and updates the reused row otherwise.
        saveOrUpdate(orgUser);
    }

    private Integer flagged(String orgId, String userId, SFunction<OrgUser, Integer> flag) {
        // Returns 1 if any row of the user in the org has the flag set to 1, and 0 otherwise,
        // never null.
        return lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getUserId, userId).eq(flag, 1).count() > 0 ? 1 : 0;
    }

    @Override
    public void removeOrgUser(String orgId, List<String> userIds) {
        if (CollUtil.isNotEmpty(userIds)) {
            // Removes every row of these users in the org, including post and job rows.
            lambdaUpdate().eq(OrgUser::getOrgId, orgId).in(OrgUser::getUserId, userIds).remove();
        }
    }

    @Override
    public void removeUserOrg(String userId, List<String> orgIds) {
        if (CollUtil.isNotEmpty(orgIds)) {
            // Removes all of the user's rows in each listed org, including post and job rows.
            lambdaUpdate().eq(OrgUser::getUserId, userId).in(OrgUser::getOrgId, orgIds).remove();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removePostUser(String postId, List<String> userIds) {
        if (CollUtil.isNotEmpty(userIds)) {
            // Rows are matched by post and user only, in whatever org they sit.
            lambdaQuery().eq(OrgUser::getRelId, postId).in(OrgUser::getUserId, userIds).list().forEach(orgUser -> {
                orgUser.setRelId(null);
                detach(orgUser);
            });
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeJobUser(String orgId, String jobId, List<String> userIds) {
        if (CollUtil.isNotEmpty(userIds)) {
            // Only rows in the given org are touched; the same job in other orgs is left alone.
            lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getJobId, jobId).in(OrgUser::getUserId, userIds).list().forEach(orgUser -> {
                orgUser.setJobId(null);
                detach(orgUser);
            });
        }
    }

    /**
     * 去掉岗位或职务后：用户在该组织还有别的关系时删除这一行，否则保留这一行，用户仍属于该组织
     */
    private void detach(OrgUser orgUser) {
        // The count includes this row, hence the greater-than-one test. Example: rows (A, p1) and
        // (A, j1); removing p1 leaves a bare row while another row exists, so it is deleted. With
        // (A, p1) alone the count is 1, and the row is kept as bare membership.
        if (orgUser.getRelId() == null && orgUser.getJobId() == null
                && lambdaQuery().eq(OrgUser::getOrgId, orgUser.getOrgId()).eq(OrgUser::getUserId, orgUser.getUserId()).count() > 1) {
            removeById(orgUser.getId());
            return;
        }
        // An explicit set writes the nulls. updateById under MyBatis-Plus's default not-null field
        // strategy would skip null fields and leave the old post or job in place.
        lambdaUpdate().eq(OrgUser::getId, orgUser.getId()).set(OrgUser::getRelId, orgUser.getRelId())
                .set(OrgUser::getJobId, orgUser.getJobId()).update();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void setMainOrg(String orgId, List<String> userIds) {
        if (CollUtil.isEmpty(userIds)) {
            return;
        }
        // Order matters: the other orgs are cleared first, then this org is set. A user with no
        // row in orgId ends up with no master row at all.
        lambdaUpdate().in(OrgUser::getUserId, userIds).ne(OrgUser::getOrgId, orgId).set(OrgUser::getIsMaster, 0).update();
        // Every row of the user in the org is set, post and job rows included, which keeps the
        // flag uniform per org as flagged expects.
        lambdaUpdate().in(OrgUser::getUserId, userIds).eq(OrgUser::getOrgId, orgId).set(OrgUser::getIsMaster, 1).update();
    }

    @Override
    public void setCharge(String orgId, String userId, Boolean isCharge) {
        // update() returns false when no row matched, which is turned into an error. A null
        // isCharge stores 0, and all of the user's rows in the org get the same value.
        if (!lambdaUpdate().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getUserId, userId)
                .set(OrgUser::getIsCharge, Boolean.TRUE.equals(isCharge) ? 1 : 0).update()) {
            throw new BaseException("用户不属于该组织");
        }
    }

    @Override
    public PageList<UserOrgPostJobDTO> queryUserByOrg(String orgId, QueryFilter<OrgUser> filter) {
        // The condition is added to the caller's filter object itself. The aliased column names
        // must match the mapper's SQL.
        filter.addFilter("uou.ORG_ID_", orgId, QueryOP.EQUAL);
        return queryUserOrgPostJob(toDTOFilter(filter), false);
    }

    @Override
    public PageList<UserOrgPostJobDTO> queryUserByJob(String jobId, QueryFilter<OrgUser> filter) {
        // Filters on the job's id column under the alias used in the joined query.
        filter.addFilter("uj.ID_", jobId, QueryOP.EQUAL);
        return queryUserOrgPostJob(toDTOFilter(filter), false);
    }

    @Override
    public PageList<UserOrgPostJobDTO> queryUserByPost(String postId, QueryFilter<UserOrgPostJobDTO> filter) {
        // Matches rows whose relId is the post.
        filter.addFilter("uou.REL_ID_", postId, QueryOP.EQUAL);
        return queryUserOrgPostJob(filter, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static QueryFilter<UserOrgPostJobDTO> toDTOFilter(QueryFilter<OrgUser> filter) {
        // The same filter object is returned with only its generic type changed, so its conditions
        // must already use column names valid in the DTO query.
        return (QueryFilter) filter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PageList<UserOrgPostJobDTO> queryUserOrgPostJob(QueryFilter<UserOrgPostJobDTO> filter, boolean onlyMaster) {
        if (onlyMaster) {
            // The master-only condition is added to the filter that was passed in, so a reused
            // filter keeps it.
            filter.addFilter("uou.IS_MASTER_", 1, QueryOP.EQUAL);
        }
        // 查询字段是带表别名的列名，不按实体属性换算
        QueryWrapper wrapper = convert2Wrapper((QueryFilter) filter, null);
        // With no page bean, every matching row is returned unpaged.
        if (filter.getPageBean() == null) {
            return new PageList<>(baseMapper.queryUserOrgPostJobList(wrapper));
        }
        // Only an explicit FALSE for showTotal skips the count query; null counts. For example,
        // page 2 with size 20 and showTotal null runs both the count and the page query.
        Page<UserOrgPostJobDTO> page = new Page<>(filter.getPageBean().getPage(), filter.getPageBean().getPageSize(),
                !Boolean.FALSE.equals(filter.getPageBean().getShowTotal()));
        return new PageList<>(baseMapper.queryUserOrgPostJobPage(page, wrapper));
    }

    @Override
    public List<OrgUser> getListByOrgIdUserId(String orgId, String userId) {
        // A null argument drops that condition, so with both null every row in the table is
        // returned.
        return lambdaQuery().eq(orgId != null, OrgUser::getOrgId, orgId).eq(userId != null, OrgUser::getUserId, userId).list();
    }

    @Override
    public void delByUserId(String userId) {
        // Removes every row of the user in every org.
        lambdaUpdate().eq(OrgUser::getUserId, userId).remove();
    }

    @Override
    public PageList<OrgUser> getOrgUserByDataSync(QueryFilter<OrgUser> queryFilter) {
        return query(queryFilter);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeByJobId(String jobId, LocalDateTime updateTime) {
        // Finds the posts whose REL_DEF_ID_ column equals the job id, using the raw column name.
        List<String> postIds = orgPostDao.selectList(new QueryWrapper<OrgPost>().eq("REL_DEF_ID_", jobId)).stream().map(OrgPost::getId).toList();
        // Rows holding the job directly are cleared first, then rows tied to the job's posts. Each
        // one goes through detach, so a user keeps bare membership when nothing else remains in
        // that org.
        lambdaQuery().eq(OrgUser::getJobId, jobId).list().forEach(orgUser -> {
            orgUser.setJobId(null);
            detach(orgUser);
        });
        if (!postIds.isEmpty()) {
            lambdaQuery().in(OrgUser::getRelId, postIds).list().forEach(orgUser -> {
                orgUser.setRelId(null);
                detach(orgUser);
            });
        }
    }

    @Override
    public OrgUser getOrgUser(String orgId, String userId, String relId) {
        // LIMIT 1 keeps one() from throwing when the same user, org and post appear on several
        // rows.
        return lambdaQuery().eq(OrgUser::getOrgId, orgId).eq(OrgUser::getUserId, userId).eq(OrgUser::getRelId, relId).last("LIMIT 1").one();
    }
}
