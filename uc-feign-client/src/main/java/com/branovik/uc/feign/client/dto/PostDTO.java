/*
 * Carries a post within an organisation: its parent, the owning org's id, name and path name, and
 * a flag for the main post. Unlike OrgDTO and RoleDTO it extends nothing, so all of its data sits
 * in the nine fields declared here, each mapped to JSON by @JsonProperty.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 岗位DTO对象
 */
@Schema(name = "岗位DTO对象", description = "岗位DTO对象")
public class PostDTO {
    /**
     * ID_
     */
    @Schema(description = "ID_")
    @JsonProperty("id")
    protected String id;

    /**
     * 组织id
     */
    @Schema(description = "组织id")
    @JsonProperty("orgId")
    protected String orgId;

    /**
     * 岗位名称
     */
    @Schema(description = "岗位名称")
    @JsonProperty("posName")
    protected String posName;

    /**
     * 岗位编码
     */
    @Schema(description = "岗位编码")
    @JsonProperty("code")
    protected String code;

    /**
     * 是否主岗位：1主岗位，0 非主岗位
     */
    @Schema(description = "是否主岗位：1主岗位，0 非主岗位")
    @JsonProperty("isCharge")
    protected Integer isCharge;

    /**
     * PARENT_ID_
     */
    @Schema(description = "PARENT_ID_")
    @JsonProperty("parentId")
    protected String parentId;

    /**
     * 是否在选择器显示
     */
    @Schema(description = "是否在选择器显示")
    @JsonProperty("showStatus")
    protected char showStatus;

    /**
     * 岗位所属组织名称
     */
    @Schema(description = "岗位所属组织名称")
    @JsonProperty("orgName")
    protected String orgName;

    /**
     * 岗位所属组织路径名称
     */
    @Schema(description = "岗位所属组织路径名称")
    @JsonProperty("orgPathName")
    protected String orgPathName;

    /**
     * Jackson can build the object through this constructor and then fill it.
     */
    public PostDTO() {
    }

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

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * isCharge is 1 for the main post and 0 otherwise; as an Integer it may also be null.
     */
    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Stored as a primitive char, while RoleDTO keeps its showStatus as a String, so the two
     * cannot be compared directly.
     */
    public char getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(char showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * orgName and orgPathName describe the org named by orgId, but the setters do not keep them in
     * step with orgId.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgPathName() {
        return orgPathName;
    }

    public void setOrgPathName(String orgPathName) {
        this.orgPathName = orgPathName;
    }

    /**
     * Prints all nine fields; with no superclass fields, this shows the whole state of the object.
     */
    @Override
    public String toString() {
        return "PostDTO{" +
               "id='" + id + '\'' +
               ", orgId='" + orgId + '\'' +
               ", posName='" + posName + '\'' +
               ", code='" + code + '\'' +
               ", isCharge=" + isCharge +
               ", parentId='" + parentId + '\'' +
               ", showStatus=" + showStatus +
               ", orgName='" + orgName + '\'' +
               ", orgPathName='" + orgPathName + '\'' +
               '}';
    }
}
