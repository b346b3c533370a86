/*
 * Response object that gives a subsystem to API clients. SubSystemConvert fills it from a
 * SubSystem entity. It has the same seven fields as the entity but no table mapping, and its
 * Schema annotations describe each field in the generated OpenAPI document.
 */
package com.branovik.uc.core.subsystem.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 子系统
 */
@Schema(description = "子系统")
public class SubSystemVO {

    @Schema(description = "主键")
    private String id;

    @Schema(description = "系统名称")
    private String name;

    @Schema(description = "系统编码")
    private String code;

    @Schema(description = "系统地址")
    private String url;

    @Schema(description = "可用 0：禁用，1：启用")
    private Integer enabled;

    @Schema(description = "描述")
    private String description;

    /**
     * sn goes out to clients with the rest, so they can see the order that getAllEnabled has
     * already applied.
     */
    @Schema(description = "排序号")
    private Integer sn;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
