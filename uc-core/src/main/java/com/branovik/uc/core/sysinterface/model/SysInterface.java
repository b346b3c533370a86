/*
 * Stored record of one callable HTTP interface, mapped to uc_sys_interface. It holds a display
 * name, a url pattern, the request methods and the code of the system it belongs to.
 * SysInterfaceManagerImpl.init creates these rows from request mappings. InterfaceAuthServiceImpl
 * reads them by id and system code to build the list of interfaces a user may call.
 */
package com.branovik.uc.core.sysinterface.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 系统接口
 */
@TableName("uc_sys_interface")
public class SysInterface extends AutoFillModel<SysInterface> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert through ASSIGN_ID. Role-interface links refer to a row
     * by this id.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 接口名称 */
    @TableField("NAME_")
    protected String name;

    /** 接口地址 */
    @TableField("URL_")
    protected String url;

    /** 请求方式 */
    @TableField("REQUEST_TYPE_")
    protected String requestType;

    /** 系统编码 */
    @TableField("SYS_CODE_")
    protected String sysCode;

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

    /**
     * Rows created by init hold sorted, comma-joined HTTP method names such as "GET,POST".
     * Together with url, this value is the key init uses to skip rows that already exist.
     */
    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * init stores spring.application.name here, and the permission lookup filters on this value.
     */
    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }
}
