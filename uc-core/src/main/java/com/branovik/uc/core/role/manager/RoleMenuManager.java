package com.branovik.uc.core.role.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.role.model.RoleMenu;

import java.util.List;

/**
 * 角色菜单授权 业务处理接口
 */
public interface RoleMenuManager extends BaseManager<RoleMenu> {

    /**
     * 角色已授权的菜单
     */
    List<RoleMenu> getRoleMenu(String roleId);

    /**
     * 以给出的菜单替换角色的菜单授权
     */
    void saveRoleMenu(String roleId, List<RoleMenu> roleMenus);
}
