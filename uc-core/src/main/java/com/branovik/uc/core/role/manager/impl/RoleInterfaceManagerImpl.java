/*
 * Stores which interfaces each role may call, as rows in uc_role_interface. Every save replaces a
 * role's full set: its old rows are deleted, then the given rows are inserted under that role with
 * fresh ids. The list overload groups a mixed list by role and runs that replacement once per
 * role. Roles that do not appear in the list keep their rows.
 */
package com.branovik.uc.core.role.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.role.dao.RoleInterfaceDao;
import com.branovik.uc.core.role.manager.RoleInterfaceManager;
import com.branovik.uc.core.role.model.RoleInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色接口授权 业务处理实现
 */
@Service("roleInterfaceManager")
public class RoleInterfaceManagerImpl extends BaseManagerImpl<RoleInterfaceDao, RoleInterface> implements RoleInterfaceManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRoleInterface(List<RoleInterface> roleInterfaces) {
        // A LinkedHashMap keeps roles in order of first appearance. For entries with roles A, B,
        // A, the map is A:[1st, 3rd] and B:[2nd], so each role is replaced once with all of its
        // entries, A before B.
        Map<String, List<RoleInterface>> byRole = new LinkedHashMap<>();
        roleInterfaces.forEach(item -> byRole.computeIfAbsent(item.getRoleId(), key -> new ArrayList<>()).add(item));
        // This calls the two-argument overload on this same instance, not through the Spring
        // proxy, so that method's own @Transactional does not start anything. The outer
        // transaction covers every role, and one failure rolls back all of them.
        byRole.forEach(this::saveRoleInterface);
    }

    @Override
    public List<RoleInterface> getRoleInterface(String roleId, List<String> interfaceIds) {
        // A null or empty id list returns an empty list without querying. This avoids building an
        // IN clause with no values.
        if (interfaceIds == null || interfaceIds.isEmpty()) {
            return new ArrayList<>();
        }
        return list(Wrappers.<RoleInterface>lambdaQuery().eq(RoleInterface::getRoleId, roleId)
                .in(RoleInterface::getInterfaceId, interfaceIds));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRoleInterface(String roleId, List<RoleInterface> roleInterfaces) {
        // The delete must run before the insert. Otherwise the role's earlier rows would remain
        // next to the new ones.
        remove(Wrappers.<RoleInterface>lambdaQuery().eq(RoleInterface::getRoleId, roleId));
        roleInterfaces.forEach(item -> {
            // Clearing the id makes the insert generate a new one (ASSIGN_ID). Overwriting roleId
            // puts every item under this role, whatever role it carried before.
            item.setId(null);
            item.setRoleId(roleId);
        });
        saveBatch(roleInterfaces);
    }
}
