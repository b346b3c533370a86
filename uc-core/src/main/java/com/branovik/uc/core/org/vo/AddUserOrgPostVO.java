/*
 * Carries a request to assign many users to organizations or posts, each given as a list of ids,
 * with no pairing between list positions defined here.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import java.util.List;

/**
 * 给用户分配组织或岗位
 */
public class AddUserOrgPostVO extends BaseVO {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    protected List<String> userIds;

    /**
     * 组织id
     */
    protected List<String> orgIds;

    /**
     * 岗位id
     */
    protected List<String> postIds;

    public List<String> getUserIds() {
        return userIds;
    }

    /**
     * Stores the list reference as given without copying, so null, empty or duplicate ids reach
     * whatever reads it.
     */
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public List<String> getPostIds() {
        return postIds;
    }

    public void setPostIds(List<String> postIds) {
        this.postIds = postIds;
    }
}
