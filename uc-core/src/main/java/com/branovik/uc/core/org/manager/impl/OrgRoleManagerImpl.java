/*
 * Keeps org-role grant rows, one per roleId and orgId pair. addOrgRole inserts the missing pairs
 * with isInherit 0 in one transaction. updateInherit flips isInherit on an existing pair.
 */
package com.branovik.uc.core.org.manager.impl;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgRoleDao;
import com.branovik.uc.core.org.manager.OrgRoleManager;
import com.branovik.uc.core.org.model.OrgRole;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组织角色授权 业务实现类
 */
@Service("orgRoleManager")
public class OrgRoleManagerImpl extends BaseManagerImpl<OrgRoleDao, OrgRole> implements OrgRoleManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addOrgRole(String roleId, List<String> orgIds) {
        for (String orgId : orgIds) {
            // Existing pairs are skipped, so calling again is a no-op. A repeated orgId in the
            // list sees the earlier insert from the same transaction, so only one row is added.
            if (lambdaQuery().eq(OrgRole::getRoleId, roleId).eq(OrgRole::getOrgId, orgId).count() == 0) {
                OrgRole orgRole = new OrgRole();
                orgRole.setRoleId(roleId);
                orgRole.setOrgId(orgId);
                orgRole.setIsInherit(0);
                save(orgRole);
            }
        }
    }

    @Override
    public void updateInherit(String roleId, String orgId) {
        // one() throws if the pair was stored more than once.
        OrgRole orgRole = lambdaQuery().eq(OrgRole::getRoleId, roleId).eq(OrgRole::getOrgId, orgId).one();
        if (orgRole == null) {
            throw new BaseException("组织未授权该角色");
        }
        // 1 becomes 0, and any other value, including null, becomes 1.
        orgRole.setIsInherit(Integer.valueOf(1).equals(orgRole.getIsInherit()) ? 0 : 1);
        updateById(orgRole);
    }
}
