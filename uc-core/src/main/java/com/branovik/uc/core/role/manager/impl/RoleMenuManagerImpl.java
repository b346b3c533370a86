package com.branovik.uc.core.role.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.role.dao.RoleMenuDao;
import com.branovik.uc.core.role.manager.RoleMenuManager;
import com.branovik.uc.core.role.model.RoleMenu;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色菜单授权 业务处理实现
 */
@Service("roleMenuManager")
public class RoleMenuManagerImpl extends BaseManagerImpl<RoleMenuDao, RoleMenu> implements RoleMenuManager {

    @Override
    public List<RoleMenu> getRoleMenu(String roleId) {
        // Returns all menu grant rows for the role, in no particular order.
        return list(Wrappers.<RoleMenu>lambdaQuery().eq(RoleMenu::getRoleId, roleId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRoleMenu(String roleId, List<RoleMenu> roleMenus) {
        // Deletion runs before insertion, both in one transaction, so a failed insert also
        // restores the deleted rows. Clearing each id makes the insert generate a new one, and
        // overwriting roleId moves every given item under this role.
        remove(Wrappers.<RoleMenu>lambdaQuery().eq(RoleMenu::getRoleId, roleId));
        roleMenus.forEach(roleMenu -> {
            roleMenu.setId(null);
            roleMenu.setRoleId(roleId);
        });
        saveBatch(roleMenus);
    }
}
