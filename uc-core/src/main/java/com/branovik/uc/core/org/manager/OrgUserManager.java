/*
 * Contract for user–org relation rows, which tie a user to an org and optionally to a post or job
 * there. Assigning a post or job also places the user in its org, removing a post or job user
 * keeps the org membership, and removing a user from an org drops their post and job rows there as
 * well. The paged queries return joined user, org, post and job data as UserOrgPostJobDTO.
 */
package com.branovik.uc.core.org.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 用户组织关系 业务接口
 */
public interface OrgUserManager extends BaseManager<OrgUser> {

    /**
     * 用户加入组织
     */
    CommonResult<String> addUserOrg(List<String> userIds, List<String> orgIds);

    /**
     * 用户分配岗位（同时属于岗位所在组织）
     */
    CommonResult<String> addUserPost(List<String> userIds, List<String> postIds);

    /**
     * 用户分配组织中的职务（同时属于该组织）
     */
    CommonResult<String> addUserJob(List<String> userIds, List<String> jobIds, String orgId);

    /**
     * 把用户移出组织，连同他们在该组织的岗位和职务
     */
    void removeOrgUser(String orgId, List<String> userIds);

    /**
     * 把用户移出这些组织
     */
    void removeUserOrg(String userId, List<String> orgIds);

    /**
     * 移除岗位上的用户，用户仍属于岗位所在组织
     */
    void removePostUser(String postId, List<String> userIds);

    /**
     * 移除组织中职务上的用户，用户仍属于该组织
     */
    void removeJobUser(String orgId, String jobId, List<String> userIds);

    /**
     * 把组织设为这些用户的主组织
     */
    void setMainOrg(String orgId, List<String> userIds);

    /**
     * 设置或取消组织负责人
     */
    void setCharge(String orgId, String userId, Boolean isCharge);

    /**
     * Joined rows for the users related to one org, paged and narrowed by the filter.
     */
    PageList<UserOrgPostJobDTO> queryUserByOrg(String orgId, QueryFilter<OrgUser> filter);

    /**
     * Joined rows for the users holding one job, paged and narrowed by the filter.
     */
    PageList<UserOrgPostJobDTO> queryUserByJob(String jobId, QueryFilter<OrgUser> filter);

    /**
     * Joined rows for the users on one post; its filter is typed to the DTO, as in
     * queryUserOrgPostJob.
     */
    PageList<UserOrgPostJobDTO> queryUserByPost(String postId, QueryFilter<UserOrgPostJobDTO> filter);

    /**
     * 用户组织关系连同用户、组织、岗位和职务；查询字段用别名 uou（用户组织关系）、uu（用户）、uo（组织）、up（岗位）、uj（职务）
     *
     * @param onlyMaster 只取主组织的关系
     */
    PageList<UserOrgPostJobDTO> queryUserOrgPostJob(QueryFilter<UserOrgPostJobDTO> filter, boolean onlyMaster);

    /**
     * 用户组织关系，组织和用户为空时不作条件
     */
    List<OrgUser> getListByOrgIdUserId(String orgId, String userId);

    /**
     * 删除用户的全部组织关系
     */
    void delByUserId(String userId);

    /**
     * 用户组织关系（数据同步）
     */
    PageList<OrgUser> getOrgUserByDataSync(QueryFilter<OrgUser> queryFilter);

    /**
     * 去掉用户与职务的关系：直接分配的职务，或者岗位属于该职务
     */
    void removeByJobId(String jobId, LocalDateTime updateTime);

    /**
     * 用户在组织中某个岗位（relId）上的关系
     */
    OrgUser getOrgUser(String orgId, String userId, String relId);
}
