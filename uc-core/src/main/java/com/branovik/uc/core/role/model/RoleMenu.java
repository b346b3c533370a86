package com.branovik.uc.core.role.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 角色菜单授权
 */
@TableName("uc_role_menu")
public class RoleMenu extends AutoFillModel<RoleMenu> {
    private static final long serialVersionUID = 1L;

    /**
     * A null id is filled in on insert (ASSIGN_ID), and saveRoleMenu sets it to null first.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 角色id */
    @TableField("ROLE_ID_")
    protected String roleId;

    /** 菜单id */
    @TableField("MENU_ID_")
    protected String menuId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * saveRoleMenu overwrites this with the role it is saving for.
     */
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
