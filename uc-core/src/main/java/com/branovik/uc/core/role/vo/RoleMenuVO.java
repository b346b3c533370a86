/*
 * View object for a menu grant, with the same three properties as RoleMenu. RoleMenuConvert copies
 * between the two. The Schema annotations describe it in the generated OpenAPI document.
 */
package com.branovik.uc.core.role.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 角色菜单授权
 */
@Schema(description = "角色菜单授权")
public class RoleMenuVO {

    /**
     * Holds the row id. saveRoleMenu replaces it with a new one.
     */
    @Schema(description = "主键")
    private String id;

    @Schema(description = "角色id")
    private String roleId;

    @Schema(description = "菜单id")
    private String menuId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
