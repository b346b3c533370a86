/*
 * Describes a dimension with a name, code, default flag and description, exchanged as JSON. Name
 * and code carry @NotBlank, which takes effect only when a Bean Validation validator checks the
 * object, as for a @Valid parameter. The setters here accept blank or null values.
 */
package com.branovik.uc.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 维度管理VO对象
 * 维度管理前端控制器对接实体
 */
@Schema(name = "维度管理VO对象", description = "维度管理前端控制器对接实体")
public class DemensionDTO extends BaseVO {

    /**
     * Fixed serial version so that serialized forms stay readable after recompiling.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID_
     */
    @Schema(description = "ID_")
    @JsonProperty("id")
    protected String id;

    /**
     * 维度名称
     */
    @Schema(description = "维度名称")
    @JsonProperty("demName")
    @NotBlank(message = "维度名称不能为空")
    protected String demName;

    /**
     * 维度代码
     */
    @Schema(description = "维度代码")
    @JsonProperty("code")
    @NotBlank(message = "维度代码不能为空")
    protected String code;

    /**
     * 是否默认(1:默认,0:非默认)
     */
    @Schema(description = "是否默认(1:默认,0:非默认)")
    @JsonProperty("isDefault")
    protected Integer isDefault;

    /**
     * 描述
     */
    @Schema(description = "描述")
    @JsonProperty("demDesc")
    protected String demDesc;

    public void setId(String id) {
        this.id = id;
    }

    public String getDemName() {
        return demName;
    }

    public void setDemName(String demName) {
        this.demName = demName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * isDefault is an Integer holding 1 for default and 0 for not. A JSON body without isDefault
     * leaves it null, so callers must handle null as well as the two values.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getDemDesc() {
        return demDesc;
    }

    public void setDemDesc(String demDesc) {
        this.demDesc = demDesc;
    }

    public String getId() {
        return id;
    }

    /**
     * Prints the five fields declared here; fields from BaseVO are not part of the text.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", id)
                .append("demName", demName)
                .append("code", code)
                .append("isDefault", isDefault)
                .append("demDesc", demDesc)
                .toString();
    }
}
