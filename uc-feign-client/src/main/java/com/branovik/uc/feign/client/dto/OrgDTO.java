/*
 * Holds an organisation node for JSON exchange with the user center, adding tree position,
 * dimension and headcount data to the identity fields inherited from DefaultUserIdentity.
 * FeignUcContextImpl returns a new, empty instance when no main org can be fetched. In that case
 * every object field here is null and showStatus is the zero char.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.core.context.impl.DefaultUserIdentity;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

/**
 * 组织DTO对象
 */
@Schema(name = "组织DTO对象", description = "组织DTO对象")
public class OrgDTO extends DefaultUserIdentity {




    /**
     * 父组织id
     */
    @Schema(description = "父组织id")
    @NotBlank(message = "父组织id不能为空")
    @JsonProperty("parentId")
    protected String parentId;

    /**
     * 父组织名称
     */
    @Schema(description = "父组织名称")
    protected String parentName;

    /**
     * 排序号
     */
    @JsonProperty("orderNo")
    @Schema(description = "排序号")
    protected Integer orderNo;
    /**
     * 级别(前端用户手输入的)
     */
    @Schema(description = "级别(前端用户手输入的)")
    protected String grade;
    /**
     * 组织id路径，包含层级关系
     */

    @Schema(description = "组织id路径，包含层级关系")
    @JsonProperty("path")
    protected String path;

    /**
     * 组织名路径，包含层级关系
     */

    @Schema(description = "组织名路径，包含层级关系")
    @JsonProperty("pathName")
    protected String pathName;
    /**
     * 维度id
     */

    @Schema(description = "维度id")
    @JsonProperty("demId")
    protected String demId;

    /**
     * 组织限编用户数量(0:不受限制)
     */
    @Schema(description = "组织限编用户数量(0:不受限制)")
    @JsonProperty("limitNum")
    protected Integer limitNum;

    /**
     * 组织现编用户数量
     */
    @Schema(description = "组织现编用户数量")
    @JsonProperty("nowNum")
    protected Integer nowNum;

    /**
     * 是否允许超过限编(0:允许；1:不允许)
     */
    @Schema(description = "是否允许超过限编(0:允许；1:不允许)")
    @JsonProperty("exceedLimitNum")
    protected Integer exceedLimitNum;
    /**
     * 是否在选择器显示
     */
    @Schema(description = "是否在选择器显示")
    @JsonProperty("showStatus")
    protected char showStatus;

    /**
     * The public no-arg constructor lets Jackson build instances and lets FeignUcContextImpl
     * create its empty fallback.
     */
    public OrgDTO() {
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * path and pathName are plain strings; nothing here parses them or checks that they agree with
     * parentId.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getDemId() {
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    /**
     * limitNum uses 0 for no limit, so a check against nowNum must treat 0 as unlimited rather
     * than full. For example, limitNum 0 with nowNum 12 is within bounds.
     */
    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getNowNum() {
        return nowNum;
    }

    public void setNowNum(Integer nowNum) {
        this.nowNum = nowNum;
    }

    /**
     * exceedLimitNum uses 0 to allow going past limitNum and 1 to forbid it; nothing in this class
     * enforces either value.
     */
    public Integer getExceedLimitNum() {
        return exceedLimitNum;
    }

    public void setExceedLimitNum(Integer exceedLimitNum) {
        this.exceedLimitNum = exceedLimitNum;
    }

    public char getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(char showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Lists only the fields declared in this class. Inherited fields, such as the id that
     * getCurrentOrgId reads, are left out.
     */
    @Override
    public String toString() {
        return "OrgDTO{" +
               "parentId='" + parentId + '\'' +
               ", parentName='" + parentName + '\'' +
               ", orderNo=" + orderNo +
               ", grade='" + grade + '\'' +
               ", path='" + path + '\'' +
               ", pathName='" + pathName + '\'' +
               ", demId='" + demId + '\'' +
               ", limitNum=" + limitNum +
               ", nowNum=" + nowNum +
               ", exceedLimitNum=" + exceedLimitNum +
               ", showStatus=" + showStatus +
               '}';
    }
}
