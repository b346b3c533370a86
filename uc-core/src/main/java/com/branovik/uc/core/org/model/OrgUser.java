/*
 * Maps one row of uc_org_user through MyBatis-Plus, tying a user to an organization with an
 * optional post id, an optional job id, and flags for master organization and person in charge.
 * Each row carries at most one post id and one job id, so holding several posts in one
 * organization takes several rows. All fields use plain accessors without checks.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 用户与组织的关系：一行是用户在一个组织中的一个岗位或职务（都为空时只表示属于该组织）
 */
@TableName("uc_org_user")
public class OrgUser extends AutoFillModel<OrgUser> {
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
     * 用户id
     */
    @TableField("USER_ID_")
    protected String userId;

    /**
     * 岗位id
     */
    @TableField("REL_ID_")
    protected String relId;

    /**
     * 职务id
     */
    @TableField("JOB_ID_")
    protected String jobId;

    /**
     * 是否主组织：1 是，0 否
     */
    @TableField("IS_MASTER_")
    protected Integer isMaster;

    /**
     * 是否组织负责人：1 是，0 否
     */
    @TableField("IS_CHARGE_")
    protected Integer isCharge;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRelId() {
        return relId;
    }

    /**
     * Set independently of jobId; this class does not check that the post belongs to orgId.
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public Integer getIsMaster() {
        return isMaster;
    }

    /**
     * The Integer flags here and in isCharge accept null as well as 1 and 0; nothing in this class
     * keeps a single master organization per user.
     */
    public void setIsMaster(Integer isMaster) {
        this.isMaster = isMaster;
    }

    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }
}
