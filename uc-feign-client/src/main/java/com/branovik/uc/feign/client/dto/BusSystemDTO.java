/*
 * Carries a business system record between the user-center service and its callers, with JSON
 * names fixed by @JsonProperty and an optional nested UserDTO for the system's authenticating
 * user. Its only logic is the getters, setters and toString.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.core.common.domain.dto.BaseDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 业务系统VO对象
 * 业务系统前端控制器对接实体
 */
@Schema(name = "业务系统VO对象", description = "业务系统前端控制器对接实体")
public class BusSystemDTO extends BaseDTO {

    /**
     * Keeps the serial form stable across recompiles; changing it makes instances serialized
     * earlier fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @Schema(description = "主键")
    @JsonProperty("id")
    protected String id;

    /**
     * 系统编码
     */
    @Schema(description = "系统编码")
    @JsonProperty("systemCode")
    protected String systemCode;

    /**
     * 系统名称
     */
    @Schema(description = "系统名称")
    @JsonProperty("systemName")
    protected String systemName;
    /**
     * 系统秘钥
     */
    @Schema(description = "系统秘钥")
    @JsonProperty("systemSecretKey")
    protected String systemSecretKey;
    /**
     * 系统描述
     */
    @Schema(description = "系统描述")
    @JsonProperty("systemDesc")
    protected String systemDesc;

    /**
     * 状态;IsEnable字典
     */
    @Schema(description = "状态;IsEnable字典")
    @JsonProperty("status")
    protected String status;

    /**
     * 认证用户
     */
    @Schema(description = "认证用户")
    @JsonProperty("user")
    protected UserDTO user;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemSecretKey(String systemSecretKey) {
        this.systemSecretKey = systemSecretKey;
    }

    public String getSystemSecretKey() {
        return systemSecretKey;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    /**
     * status holds a value from the IsEnable dictionary as a string, and the setter stores it
     * without checking.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the nested user as stored, which is null when the JSON had no user object.
     */
    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Builds the text from the six scalar fields declared here, in declaration order. The
        // nested user and any BaseDTO fields are not included, so a logged instance shows none of
        // them.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("systemCode", systemCode)
                .append("systemName", systemName)
                .append("systemSecretKey", systemSecretKey)
                .append("systemDesc", systemDesc)
                .append("status", status)
                .toString();
    }
}
