/*
 * Plain data holder for one job record that travels as JSON between this client and the
 * user-center service. Jackson reads and writes each field under the name given in its
 * JsonProperty. The jakarta constraints on name and code take effect only where a caller runs Bean
 * Validation on the object, not in the setters. The two organisation fields are single strings,
 * not lists.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

/**
 * Schema only feeds the OpenAPI description of the model; it changes neither JSON naming nor
 * validation.
 */
@Schema(name = "职务DTO对象",description = "职务DTO对象")
public class JobDTO {

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @JsonProperty("id")
    @Schema(description = "ID_")
    protected String    id;

    /**
     * 名称
     */
    @JsonProperty("name")
    @Schema(description = "名称")
    @NotBlank(message = "职务名称不能为空")
    @Size(max = 50,message = "职务名称不能超过50个字符")
    protected String    name;

    /**
     * 编码
     */
    @JsonProperty("code")
    @Schema(description = "编码")
    @NotBlank(message = "职务编码不能为空")
    @Size(max = 50,message = "职务编码不能超过50个字符")
    protected String    code;

    /**
     * 职务级别
     */
    @JsonProperty("jobLevel")
    @Schema(description = "职务级别")
    protected String      jobLevel;

    /**
     * 描述
     */
    @JsonProperty("description")
    @Schema(description = "描述")
    protected String        description;

    /**
     * 所属组织id
     */
    @JsonProperty("orgIds")
    @Schema(description = "所属组织id")
    protected String  orgIds;

    /**
     * 所属组织名称
     */
    @Schema(description = "所属组织名称")
    protected String  orgNames;

    /**
     * Setters store the value exactly as given, with no trimming or checks, so a blank name or
     * code stays in place until Bean Validation runs. For example, a 51-character name passes here
     * but fails Size(max = 50).
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public String getJobLevel() {
        return this.jobLevel;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(String orgIds) {
        this.orgIds = orgIds;
    }

    /**
     * orgNames has no JsonProperty, yet Jackson still maps it through this getter and its setter
     * under the property name orgNames, taken from the accessor names.
     */
    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    @Override
    public String toString() {
        // Every field is printed, and a null value shows as the text null inside quotes. For
        // example, a fresh object yields id='null', name='null' and so on through orgNames.
        return "JobDTO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", jobLevel='" + jobLevel + '\'' +
                ", description='" + description + '\'' +
                ", orgIds='" + orgIds + '\'' +
                ", orgNames='" + orgNames + '\'' +
                '}';
    }
}
