/*
 * A MyBatis-Plus entity for a system menu in table uc_sys_menu. Menus form a tree through parentId
 * and are grouped by sysCode, with serverCode further narrowing them. The interfaces list is not
 * persisted: SysMenuManagerImpl fills it on read by alias and uses it on save to replace the
 * menu's rows in uc_sys_menu_interface. The fields are protected, so subclasses can reach them
 * directly.
 */
package com.branovik.uc.core.menu.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.util.List;

/**
 * 系统菜单
 */
@TableName("uc_sys_menu")
public class SysMenu extends AutoFillModel<SysMenu> {
    private static final long serialVersionUID = 1L;

    /**
     * When this is blank, saveSysMenu inserts and ASSIGN_ID generates the id. When it has text,
     * the save is an update and the alias check excludes this menu.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 上级菜单id */
    @TableField("PARENT_ID_")
    protected String parentId;

    /** 菜单名称 */
    @TableField("NAME_")
    protected String name;

    /** 菜单别名 */
    @TableField("ALIAS_")
    protected String alias;

    /** 系统编码 */
    @TableField("SYS_CODE_")
    protected String sysCode;

    /** 服务编码 */
    @TableField("SERVER_CODE_")
    protected String serverCode;

    /** 路由地址 */
    @TableField("PATH_")
    protected String path;

    /** 前端组件 */
    @TableField("COMPONENT_")
    protected String component;

    /** 图标 */
    @TableField("ICON_")
    protected String icon;

    /** 排序号 */
    @TableField("SN_")
    protected Integer sn;

    /** 菜单下的接口 */
    @TableField(exist = false)
    protected List<SysMenuInterface> interfaces;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public List<SysMenuInterface> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<SysMenuInterface> interfaces) {
        this.interfaces = interfaces;
    }
}
