/*
 * The route object sent to the front end for one menu the current user may open. It is built from
 * SysMenu in getCurrentUserAsyncRoutes, and as a TreeNode it is nested by id and parentId into a
 * tree of children.
 */
package com.branovik.uc.core.menu.vo;

import com.branovik.base.core.domain.tree.TreeNode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Map;

/**
 * 前端菜单路由
 */
@Schema(description = "前端菜单路由")
public class SysMenuRouterVO implements TreeNode<SysMenuRouterVO> {

    @Schema(description = "菜单id")
    private String id;

    /**
     * With id, this is the link BeanUtil.listToTree follows to nest routes.
     */
    @Schema(description = "上级菜单id")
    private String parentId;

    @Schema(description = "路由地址")
    private String path;

    /**
     * Holds the menu alias, not its display name.
     */
    @Schema(description = "路由名称（菜单别名）")
    private String name;

    @Schema(description = "前端组件")
    private String component;

    /**
     * Filled with two keys, title (the translated menu name) then icon. The icon may be null.
     */
    @Schema(description = "路由元信息：title 标题，icon 图标")
    private Map<String, Object> meta;

    /**
     * Left unset when routes are created. It is filled only when the flat list is turned into a
     * tree.
     */
    @Schema(description = "下级路由")
    private List<SysMenuRouterVO> children;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public List<SysMenuRouterVO> getChildren() {
        return children;
    }

    public void setChildren(List<SysMenuRouterVO> children) {
        this.children = children;
    }
}
