/*
 * Carries a request to give users jobs in one organization, where many user ids and job ids share
 * a single orgId.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import java.util.List;

/**
 * 给用户分配组织中的职务
 */
public class AddUserJobVO extends BaseVO {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    protected List<String> userIds;

    /**
     * 职务id
     */
    protected List<String> jobIds;

    /**
     * 组织id
     */
    protected String orgId;

    public List<String> getUserIds() {
        return userIds;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter;
     * null or duplicate ids pass unchecked.
     */
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getJobIds() {
        return jobIds;
    }

    public void setJobIds(List<String> jobIds) {
        this.jobIds = jobIds;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
