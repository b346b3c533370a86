/*
 * Links a user to a job level as one row of UC_USER_JOB_LEVEL, holding the user id and the
 * job-level id under an id generated on insert. The job-level name travels alongside for display
 * but is not a column, so it holds a value only when a query or caller sets it.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：用户职务级别关系表 UcUserJobLevel实体对象类
 * </pre>
 */
@TableName("UC_USER_JOB_LEVEL")
@ApiModel(value="UcUserJobLevel对象", description = "用户职务级别关系表")
public class UcUserJobLevel extends UcBaseModel<UcUserJobLevel> {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /** 主键 ID */
    @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;
    
    /**职务级别Id*/
    @ApiModelProperty("职务级别id")
    @TableField("JOB_LEVEL_ID_")
    @JsonProperty("jobLevelId")
    private String jobLevelId;

    /**
     * 用户标识
     */
    @ApiModelProperty("用户id")
    @TableField("USER_ID_")
    @JsonProperty("userId")
    private String userId;
    
    
    /**职务级别名称*/
    @TableField(exist = false)
    private String jobLevelName;
    

    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

	public String getJobLevelId() {
		return jobLevelId;
	}

	public void setJobLevelId(String jobLevelId) {
		this.jobLevelId = jobLevelId;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * jobLevelName is marked exist = false, so inserts and updates ignore it and a plain select on
     * this table leaves it null.
     */
    public String getJobLevelName() {
		return jobLevelName;
	}

	public void setJobLevelName(String jobLevelName) {
		this.jobLevelName = jobLevelName;
	}

	@Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints only the three persisted fields; jobLevelName is left out even when it is set.
        return "UcUserJobLevel{" +
				"id=" + id +
				", jobLevelId=" + jobLevelId +
				", userId=" + userId +
				"}";
    }
}
