/*
 * Link row in uc_user_job pairing a user id with a job id, with the inherited delete flag and
 * version. UcUserJobManagerImpl reads these rows by user id and takes only the first.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 用户职务关系表
 */
@TableName("uc_user_job")
public class UcUserJob extends UcBaseModel<UcUserJob> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is unset.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("JOB_ID_")
    private String jobId;

    /**
     * Nothing in this class stops several rows from sharing a user id.
     */
    @TableField("USER_ID_")
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
