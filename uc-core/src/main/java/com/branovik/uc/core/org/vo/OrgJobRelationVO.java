/*
 * Links one job to one organization and keeps the organization name alongside its id for display.
 * All four fields are unvalidated Strings with plain accessors.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 组织职务关联视图对象
 */
public class OrgJobRelationVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 组织名称
     */
    protected String orgName;

    /**
     * 职务id
     */
    protected String jobId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * The name is not looked up from orgId. It holds whatever the caller set, so it can be null or
     * out of date.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
