/*
 * Entity for a UC_JOB_USER row linking a user to a job within an organisation, with a master flag,
 * validity dates and active and delete states. MyBatis-Plus persists the annotated fields;
 * account, userName and jobName are marked as non-existent columns, so they are kept only in
 * memory and left out of generated inserts and updates. New instances start active (isRelActive 1)
 * and not deleted (isDelete "0").
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.typehandle.StringConvert2IntHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *
 * 描述：UcJobUser
 */
@TableName("UC_JOB_USER")
@ApiModel(description = "职务用户关系")
public class JobUser extends UcBaseModel<JobUser> {
    private static final long serialVersionUID = 2541505317450158908L;

    /**
     * Boxed constants matching the Integer isMaster field; compare with equals, since isMaster may
     * also be null and then matches neither.
     */
    public static final Integer MASTER_YES = 1;
    public static final Integer MASTER_NO = 0;
    // 不担任负责人
    public static final int CHARGE_NO = 0;
    // 担任该部门负责人
    public static final int CHARGE = 1;
    // 担任主部门负责人
    public static final int CHARGE_MAIN = 2;
    /**
     * The ID_ key has no id type in its annotation, so its generation follows the MyBatis-Plus
     * global setting.
     */
    @TableId("ID_")
    @ApiModelProperty(name = "id", notes = "用户组织关系id")
    protected String id;
    @TableField("USER_ID_")
    @ApiModelProperty(name = "userId", notes = "用户id")
    protected String userId;
    /**
     * Takes MASTER_YES or MASTER_NO by its notes; the type allows any Integer or null.
     */
    @TableField("IS_MASTER_")
    @ApiModelProperty(name = "isMaster", notes = "0:非主组织，1：主组织")
    protected Integer isMaster;
    @TableField("START_DATE_")
    @ApiModelProperty(name = "startDate", notes = "开始生效日期")
    protected LocalDateTime startDate;
    @TableField("END_DATE_")
    @ApiModelProperty(name = "endDate", notes = "结束日期")
    protected LocalDateTime endDate;
    /**
     * 是否生效
     */
    @TableField("IS_REL_ACTIVE_")
    @ApiModelProperty(name = "isRelActive", notes = "是否生效")
    protected int isRelActive = 1;
    /**
     * orgId and jobId, together with userId, identify what the relation links; neither appears in
     * toString.
     */
    @TableField("ORG_ID_")
    @ApiModelProperty(name = "orgId", notes = "组织id")
    protected String orgId;
    @TableField("JOB_ID_")
    @ApiModelProperty(name = "jobId", notes = "职务id")
    protected String jobId;
    /**
     * 是否已删除 0：未删除 1：已删除（新增、更新数据时不需要传入）
     */
    @TableField(value = "IS_DELE_", typeHandler = StringConvert2IntHandler.class)
    @ApiModelProperty(name = "isDelete", notes = "是否已删除 0：未删除 1：已删除（新增、更新数据时不需要传入）")
    protected String isDelete = "0";
    /**
     * 用户账号
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "account", notes = "用户账号", hidden = true)
    protected String account;
    /**
     * 用户姓名
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "userName", notes = "用户姓名", hidden = true)
    protected String userName;
    /**
     * 职务名称
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "jobName", notes = "职务名称", hidden = true)
    protected String jobName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(Integer isMaster) {
        this.isMaster = isMaster;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    /**
     * Primitive int, so it can never be null and defaults to 1 on a new instance.
     */
    public int getIsRelActive() {
        return isRelActive;
    }

    public void setIsRelActive(int isRelActive) {
        this.isRelActive = isRelActive;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Overrides the base model's delete-flag accessor; the flag is a String in Java and passes
     * through the named type handler on its way to the IS_DELE_ column.
     */
    @Override
    public String getIsDelete() {
        return isDelete;
    }

    @Override
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * account, userName and jobName are display-only and come back null unless a query or caller
     * fills them.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Lists only id, userId, master flag, dates, active and delete state plus the inherited
        // version; orgId, jobId and the display-only fields are left out, so two rows for
        // different jobs can print alike.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("userId", userId)
                .append("isMaster", isMaster)
                .append("startDate", startDate)
                .append("endDate", endDate)
                .append("isRelActive", isRelActive)
                .append("isDelete", isDelete)
                .append("version", version)
                .toString();
    }

}
