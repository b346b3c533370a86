/*
 * API view of a SysInterface, with the same five fields and OpenAPI Schema descriptions but no
 * table mapping.
 */
package com.branovik.uc.core.sysinterface.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 系统接口
 */
@Schema(description = "系统接口")
public class SysInterfaceVO {

    @Schema(description = "主键")
    private String id;

    @Schema(description = "接口名称")
    private String name;

    @Schema(description = "接口地址")
    private String url;

    /**
     * When the value comes from a row created by init, it has the same sorted, comma-joined form,
     * for example "GET,POST".
     */
    @Schema(description = "请求方式")
    private String requestType;

    @Schema(description = "系统编码")
    private String sysCode;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }
}
