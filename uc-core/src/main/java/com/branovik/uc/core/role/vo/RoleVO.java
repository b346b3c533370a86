/*
 * View object for a role, with the same properties as the Role entity. RoleConvert copies between
 * the two. Name and code carry @NotBlank, so Bean Validation rejects them when they are null or
 * only whitespace. The Schema annotations describe each property in the generated OpenAPI
 * document.
 */
package com.branovik.uc.core.role.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

/**
 * 角色
 */
@Schema(description = "角色")
public class RoleVO {

    /**
     * Empty when creating a role. The entity's ASSIGN_ID policy fills it on insert.
     */
    @Schema(description = "主键")
    private String id;

    @Schema(description = "角色名称")
    @NotBlank
    private String name;

    /**
     * Required here because the code is the key used for lookups and for matching imported rows.
     */
    @Schema(description = "角色编码")
    @NotBlank
    private String code;

    @Schema(description = "角色别名")
    private String alias;

    @Schema(description = "所属系统id")
    private String sysId;

    @Schema(description = "系统编码")
    private String sysCode;

    @Schema(description = "角色类型")
    private String type;

    /**
     * Only 1 counts as enabled in getEnabledRolesByUserId.
     */
    @Schema(description = "可用 0：禁用，1：启用")
    private Integer enabled;

    @Schema(description = "描述")
    private String description;

    /**
     * Kept as a string, the same type as the entity's column.
     */
    @Schema(description = "是否在选择器显示")
    private String showStatus;

    @Schema(description = "允许访问时间段")
    private String timeBoundary;

    @Schema(description = "允许访问的IP")
    private String ipBoundary;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getTimeBoundary() {
        return timeBoundary;
    }

    public void setTimeBoundary(String timeBoundary) {
        this.timeBoundary = timeBoundary;
    }

    public String getIpBoundary() {
        return ipBoundary;
    }

    public void setIpBoundary(String ipBoundary) {
        this.ipBoundary = ipBoundary;
    }
}
