/*
 * Describes a role in the user center: its type, enabled flag, access time and IP limits, and the
 * system it belongs to, on top of the identity fields of DefaultUserIdentity. The fields are plain
 * strings or an Integer, and the class only stores them and checks none.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.core.context.impl.DefaultUserIdentity;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(name = "角色DTO对象", description = "角色DTO对象")
public class RoleDTO extends DefaultUserIdentity {
    /**
     * 角色类型： sys: 系统角色，flow:流程角色
     */
    @Schema(description = "角色类型： sys: 系统角色，flow:流程角色")
    protected String type;
    /**
     * 可用 0：禁用，1：启用
     */
    @Schema(description = "可用 0：禁用，1：启用")
    @JsonProperty("enabled")
    protected Integer enabled;
    /**
     * DESCRIPTION_
     */
    @Schema(description = "DESCRIPTION_")
    @JsonProperty("description")
    protected String description;
    /**
     * 是否在选择器显示
     */
    @Schema(description = "是否在选择器显示")
    @JsonProperty("showStatus")
    protected String showStatus;
    /**
     * 允许访问时间段
     */
    @Schema(description = "允许访问时间段")
    @JsonProperty("timeBoundary")
    protected String timeBoundary;
    /**
     * 允许访问的IP
     */
    @Schema(description = "允许访问的IP")
    @JsonProperty("ipBoundary")
    protected String ipBoundary;
    /**
     * 系统编码;
     */
    @Schema(description = "系统编码;")
    @JsonProperty("sysCode")
    protected String sysCode;

    /**
     * 系统名称
     */
    @Schema(description = "系统名称")
    @JsonProperty("sysName")
    protected String sysName;


    /**
     * The public no-arg constructor lets Jackson build the object before filling it.
     */
    public RoleDTO() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * enabled is 1 for enabled and 0 for disabled, and it is null when the JSON leaves it out.
     */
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

    /**
     * timeBoundary and ipBoundary are stored as raw strings; this class does no parsing and no
     * matching against a time or an address.
     */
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

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    /**
     * Shows only the eight fields declared here, not the inherited identity fields.
     */
    @Override
    public String toString() {
        return "RoleDTO{" +
               "type='" + type + '\'' +
               ", enabled=" + enabled +
               ", description='" + description + '\'' +
               ", showStatus='" + showStatus + '\'' +
               ", timeBoundary='" + timeBoundary + '\'' +
               ", ipBoundary='" + ipBoundary + '\'' +
               ", sysCode='" + sysCode + '\'' +
               ", sysName='" + sysName + '\'' +
               '}';
    }
}
