/*
 * Contract for posts: saving against an existing org, selector history, moving posts with their
 * user relations to another org, lookups by job or code, and paged lists for data sync.
 */
package com.branovik.uc.core.org.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.params.org.PostSync;

import java.util.List;

/**
 * 岗位 业务接口
 */
public interface OrgPostManager extends BaseManager<OrgPost> {

    /**
     * 新增或更新岗位（id 为空时新增），所属组织必须存在
     */
    CommonResult<String> savePost(OrgPost orgPost);

    /**
     * 当前用户最近选过的岗位
     */
    PageList<OrgPostVO> queryPostWithSelectorLog();

    /**
     * 把岗位（连同岗位上的用户关系）移到另一个组织
     */
    void changeBelongOrg(String orgId, List<String> postIds);

    /**
     * 岗位列表（数据同步）
     */
    PageList<OrgPost> getOrgPostByDataSync(QueryFilter<OrgPost> queryFilter);

    /**
     * Paged posts matching the conditions carried by a PostSync.
     */
    PageList<OrgPost> getOrgPostSyncList(PostSync postSync);

    /**
     * 属于职务的岗位
     */
    List<OrgPost> getByReldefId(String jobId);

    /**
     * Post with the given code.
     */
    OrgPost getByCode(String code);
}
