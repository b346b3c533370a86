/*
 * Maps one row of uc_org_job_relation through MyBatis-Plus, pairing an organization with a job by
 * id, with the organization name in its own column beside the id.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 组织与职务的关联
 */
@TableName("uc_org_job_relation")
public class OrgJobRelation extends AutoFillModel<OrgJobRelation> {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 组织id
     */
    @TableField("ORG_ID_")
    protected String orgId;

    /**
     * 组织名称
     */
    @TableField("ORG_NAME_")
    protected String orgName;

    /**
     * 职务id
     */
    @TableField("JOB_ID_")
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

    /**
     * orgName is not derived from orgId, so the two must be set together when the organization
     * changes.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getJobId() {
        return jobId;
    }

    /**
     * Only the job id is kept; the row stores no job name.
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
