package com.branovik.uc.core.role.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.role.model.RoleInterface;

import java.util.List;

/**
 * 角色接口授权 业务处理接口
 */
public interface RoleInterfaceManager extends BaseManager<RoleInterface> {

    /**
     * 保存接口授权：列表中出现的每个角色，其接口授权替换为列表中该角色的条目
     */
    void saveRoleInterface(List<RoleInterface> roleInterfaces);

    /**
     * 角色在给出的接口中已授权的那些
     */
    List<RoleInterface> getRoleInterface(String roleId, List<String> interfaceIds);

    /**
     * 以给出的接口替换角色的接口授权
     */
    void saveRoleInterface(String roleId, List<RoleInterface> roleInterfaces);
}
