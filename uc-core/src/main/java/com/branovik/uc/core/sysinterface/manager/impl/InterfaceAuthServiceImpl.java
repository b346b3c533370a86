/*
 * Works out which server-side interfaces the current user may call in one system. It goes from the
 * user to that user's enabled roles, then through the role-interface link table to interface ids,
 * then to the SysInterface rows of the given system code. Each row becomes an InterfaceAuth
 * holding name, url and request type. When any stage finds nothing, the lookup stops with an empty
 * list, so no later query gets an empty IN clause.
 */
package com.branovik.uc.core.sysinterface.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.base.core.context.BaseContext;
import com.branovik.uc.core.role.manager.RoleInterfaceManager;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.model.RoleInterface;
import com.branovik.uc.core.sysinterface.manager.SysInterfaceManager;
import com.branovik.uc.core.sysinterface.model.SysInterface;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 服务端的接口访问权限：当前用户启用的角色被授权的、属于该系统的接口
 */
@Service("interfaceAuthService")
public class InterfaceAuthServiceImpl implements InterfaceAuthService {
    @Resource
    RoleManager roleManager;
    @Resource
    RoleInterfaceManager roleInterfaceManager;
    @Resource
    SysInterfaceManager sysInterfaceManager;
    /**
     * Supplies the current user id, so the result depends on the user context of the call and not
     * only on sysCode.
     */
    @Resource
    BaseContext baseContext;

    @Override
    public List<InterfaceAuth> getInterfaceAuth(String sysCode) {
        // RoleManager.getEnabledRolesByUserId decides which of the user's roles count as enabled;
        // only their ids are kept.
        List<String> roleIds = roleManager.getEnabledRolesByUserId(baseContext.getCurrentUserId()).stream()
                .map(Role::getId).toList();
        // A user with no enabled role gets a new empty mutable list, and the link table is not
        // queried.
        if (roleIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Collecting into a Set drops repeats when two roles grant the same interface: roles r1
        // and r2 both linked to interface i1 give {i1}.
        Set<String> interfaceIds = roleInterfaceManager.list(Wrappers.<RoleInterface>lambdaQuery().in(RoleInterface::getRoleId, roleIds))
                .stream().map(RoleInterface::getInterfaceId).collect(Collectors.toSet());
        if (interfaceIds.isEmpty()) {
            return new ArrayList<>();
        }
        // The sysCode filter leaves out an interface that is granted to the user but registered
        // under another system. Stream.toList makes this list unmodifiable, unlike the empty lists
        // returned above.
        return sysInterfaceManager.list(Wrappers.<SysInterface>lambdaQuery().eq(SysInterface::getSysCode, sysCode)
                        .in(SysInterface::getId, interfaceIds)).stream()
                .map(item -> new InterfaceAuth(item.getName(), item.getUrl(), item.getRequestType())).toList();
    }
}
