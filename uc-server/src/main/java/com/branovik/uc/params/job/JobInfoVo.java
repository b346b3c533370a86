/*
 * Request body that pairs a user id with a job id and a job level id. The NotBlank annotations
 * make bean validation reject any of the three fields that is null, empty or only whitespace, each
 * with its own message, and the Swagger annotations mark all three as required.
 */
package com.branovik.uc.params.job;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 存储用户对应的职务Id及职务级别Id
 *
 */
public class JobInfoVo {

    @ApiModelProperty(name = "userId", notes = "用户Id", required = true)
    @NotBlank(message = "用户Id不能为空！")
    private String userId;

    @ApiModelProperty(name = "jobId", notes = "职务Id", required = true)
    @NotBlank(message = "职务Id不能为空！")
    private String jobId;

    @ApiModelProperty(name = "jobLevelId", notes = "职务级别Id", required = true)
    @NotBlank(message = "职务级别Id不能为空！")
    private String jobLevelId;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobLevelId() {
        return jobLevelId;
    }

    public void setJobLevelId(String jobLevelId) {
        this.jobLevelId = jobLevelId;
    }
}
