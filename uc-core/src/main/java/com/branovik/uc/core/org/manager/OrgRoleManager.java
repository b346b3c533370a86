package com.branovik.uc.core.org.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgRole;

import java.util.List;

/**
 * 组织角色授权 业务接口
 */
public interface OrgRoleManager extends BaseManager<OrgRole> {

    /**
     * 给组织授权角色（已授权的组织不重复授权）
     */
    void addOrgRole(String roleId, List<String> orgIds);

    /**
     * 切换角色组织授权的是否可继承
     */
    void updateInherit(String roleId, String orgId);
}
