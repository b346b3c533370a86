/*
 * The menu form and tree node exchanged with the front end. It is converted to and from SysMenu by
 * SysMenuConvert, carries the menu's interface links, and as a TreeNode can hold child menus. The
 * name, alias and sysCode fields are marked @NotBlank; the others are optional.
 */
package com.branovik.uc.core.menu.vo;

import com.branovik.base.core.domain.tree.TreeNode;
import com.branovik.uc.core.menu.model.SysMenuInterface;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

import java.util.List;

/**
 * 系统菜单
 */
@Schema(description = "系统菜单")
public class SysMenuVO implements TreeNode<SysMenuVO> {

    /**
     * Blank for a new menu. With text, saveSysMenu updates the menu with that id.
     */
    @Schema(description = "主键")
    private String id;

    /**
     * Null for a top-level menu.
     */
    @Schema(description = "上级菜单id")
    private String parentId;

    /**
     * This value is also the message key that i18nSysMenu translates.
     */
    @Schema(description = "菜单名称")
    @NotBlank
    private String name;

    @Schema(description = "菜单别名")
    @NotBlank
    private String alias;

    /**
     * Copied onto every interface link when the menu is saved.
     */
    @Schema(description = "系统编码")
    @NotBlank
    private String sysCode;

    /**
     * Optional. Leaving it blank means the menu is not limited to one server in
     * getCurrentUserMenu.
     */
    @Schema(description = "服务编码")
    private String serverCode;

    @Schema(description = "路由地址")
    private String path;

    @Schema(description = "前端组件")
    private String component;

    @Schema(description = "图标")
    private String icon;

    /**
     * Menus are listed in ascending order of this value.
     */
    @Schema(description = "排序号")
    private Integer sn;

    /**
     * On save, null keeps the existing links and an empty list removes them. Any id, menuId or
     * sysCode sent in the elements is replaced by the server.
     */
    @Schema(description = "菜单下的接口")
    private List<SysMenuInterface> interfaces;

    /**
     * SysMenu has no field for children, so this list exists only on the VO side.
     */
    @Schema(description = "下级菜单")
    private List<SysMenuVO> children;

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

    public List<SysMenuVO> getChildren() {
        return children;
    }

    public void setChildren(List<SysMenuVO> children) {
        this.children = children;
    }
}
