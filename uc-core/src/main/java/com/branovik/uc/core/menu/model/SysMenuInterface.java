/*
 * A MyBatis-Plus entity for one menu-interface link in table uc_sys_menu_interface. The persisted
 * part is the menu id, interface id and system code. name, url and requestType are filled only by
 * SysMenuInterfaceDao's joined queries and stay null on plain CRUD reads.
 */
package com.branovik.uc.core.menu.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 菜单下的接口
 */
@TableName("uc_sys_menu_interface")
public class SysMenuInterface extends AutoFillModel<SysMenuInterface> {
    private static final long serialVersionUID = 1L;

    /**
     * saveSysMenu nulls this before batch insert, so every save gives each link a newly generated
     * id.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 菜单id */
    @TableField("MENU_ID_")
    protected String menuId;

    /** 接口id */
    @TableField("INTERFACE_ID_")
    protected String interfaceId;

    /** 系统编码 */
    @TableField("SYS_CODE_")
    protected String sysCode;

    /** 接口名称 */
    @TableField(exist = false)
    protected String name;

    /** 接口地址 */
    @TableField(exist = false)
    protected String url;

    /** 请求方式 */
    @TableField(exist = false)
    protected String requestType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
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
}
