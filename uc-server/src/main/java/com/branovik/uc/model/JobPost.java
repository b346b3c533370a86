/*
 * Entity for a uc_job_post row: MyBatis-Plus maps each field to its upper-case,
 * underscore-suffixed column through the table annotations, Jackson serialises it under fixed
 * property names, and Swagger describes it. It holds state with plain accessors only; its primary
 * key reaches the base model through pkVal, and toString prints every mapped field. No setter
 * validates or converts, so dates, score and status are stored exactly as passed, null included.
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
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * <pre>
 * 描述：JobPost 实体对象,北森职务
 * </pre>
 */
@ApiModel(value = "JobPost对象", description = "北森职务")
@TableName("uc_job_post")
public class JobPost extends UcBaseModel<JobPost> {

    /**
     * An explicit serial version stops Java serialization from deriving one from the class
     * structure, so adding fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;
    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    @TableField(value = "NAME_")
    @JsonProperty("name")
    private String name;
    /**
     * 编码
     */
    @ApiModelProperty(value = "编码")
    @TableField(value = "CODE_")
    @JsonProperty("code")
    private String code;
    /**
     * 设立时间
     */
    @ApiModelProperty(value = "设立时间")
    @TableField(value = "ESTABLISH_DATE_")
    @JsonProperty("establishDate")
    private LocalDateTime establishDate;
    /**
     * 生效时间
     */
    @ApiModelProperty(value = "生效时间")
    @TableField(value = "START_DATE_")
    @JsonProperty("startDate")
    private LocalDateTime startDate;
    /**
     * 失效 时间
     */
    @ApiModelProperty(value = "失效 时间")
    @TableField(value = "STOP_DATE_")
    @JsonProperty("stopDate")
    private LocalDateTime stopDate;
    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @TableField(value = "STATUS_")
    @JsonProperty("status")
    private Integer status;
    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    @TableField(value = "DESCRIPTION_")
    @JsonProperty("description")
    private String description;
    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    @TableField(value = "ORDER_")
    @JsonProperty("order")
    private Integer order;
    /**
     * 评估总分
     */
    @ApiModelProperty(value = "评估总分")
    @TableField(value = "SCORE_")
    @JsonProperty("score")
    private BigDecimal score;
    /**
     * 关键职务
     */
    @ApiModelProperty(value = "关键职务")
    @TableField(value = "JOB_POST_KEY_")
    @JsonProperty("jobPostKey")
    private String jobPostKey;
    /**
     * 涉密职务
     */
    @ApiModelProperty(value = "涉密职务")
    @TableField(value = "JOB_POST_SECRET_")
    @JsonProperty("jobPostSecret")
    private String jobPostSecret;
    /**
     * 任职要求
     */
    @ApiModelProperty(value = "任职要求")
    @TableField(value = "JOB_REQUIREMENTS_")
    @JsonProperty("jobRequirements")
    private String jobRequirements;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the ID_ value on insert when it is still null, so new
     * posts normally leave it unset.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Code is the alternate key used by getByCode in the manager; nothing in this class keeps it
     * unique.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LocalDateTime getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(LocalDateTime establishDate) {
        this.establishDate = establishDate;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    /**
     * stopDate is independent of startDate here; the entity keeps whatever pair it is given.
     */
    public LocalDateTime getStopDate() {
        return stopDate;
    }

    public void setStopDate(LocalDateTime stopDate) {
        this.stopDate = stopDate;
    }

    /**
     * Boxed Integer, so an unset status reads as null rather than 0.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The JSON property and the Java name are order, while the column is ORDER_.
     */
    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * BigDecimal keeps the score's decimal digits exactly; compare with compareTo, because equals
     * also checks scale, so 2.0 and 2.00 are not equal.
     */
    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    /**
     * The key and secret flags are held as Strings, not booleans; whatever text is set is stored
     * and serialised as is.
     */
    public String getJobPostKey() {
        return jobPostKey;
    }

    public void setJobPostKey(String jobPostKey) {
        this.jobPostKey = jobPostKey;
    }

    public String getJobPostSecret() {
        return jobPostSecret;
    }

    public void setJobPostSecret(String jobPostSecret) {
        this.jobPostSecret = jobPostSecret;
    }

    public String getJobRequirements() {
        return jobRequirements;
    }

    public void setJobRequirements(String jobRequirements) {
        this.jobRequirements = jobRequirements;
    }

    /**
     * Supplies the ID_ value as the key the inherited base-model operations use to address this
     * row; it is null before the first insert.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as null, e.g. id=null for a post not yet saved;
        // all thirteen mapped fields appear.
        return "JobPost{" +
        "id=" + id +
        ", name=" + name +
        ", code=" + code +
        ", establishDate=" + establishDate +
        ", startDate=" + startDate +
        ", stopDate=" + stopDate +
        ", status=" + status +
        ", description=" + description +
        ", order=" + order +
        ", score=" + score +
        ", jobPostKey=" + jobPostKey +
        ", jobPostSecret=" + jobPostSecret +
        ", jobRequirements=" + jobRequirements +
        "}";
    }
}
