package com.branovik.uc.core.role.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.role.dao.RoleDao;
import com.branovik.uc.core.role.manager.RoleInterfaceManager;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.manager.RoleMenuManager;
import com.branovik.uc.core.role.mapstruct.RoleConvert;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.model.RoleInterface;
import com.branovik.uc.core.role.model.RoleMenu;
import com.branovik.uc.core.role.vo.RoleVO;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.user.model.UserRole;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import poi.util.ExcelUtil;

/**
 * 角色 业务处理实现
 */
@Service("roleManager")
public class RoleManagerImpl extends BaseManagerImpl<RoleDao, Role> implements RoleManager {
    @Resource
    RoleMenuManager roleMenuManager;
    @Resource
    RoleInterfaceManager roleInterfaceManager;
    @Resource
    RoleConvert roleConvert;
    @Resource
    UserSelectorLogManager userSelectorLogManager;
    @Resource
    UserRoleManager userRoleManager;

    @Override
    public Role getByCode(String code) {
        // Passing false to getOne means several roles with the same code return one of them
        // instead of throwing. No match gives null, which importData relies on to tell new rows
        // from existing ones.
        return getOne(Wrappers.<Role>lambdaQuery().eq(Role::getCode, code), false);
    }

    @Override
    public void updateEnabled(String ids, Integer enabled) {
        // ids must not be null. It is split on commas with no trimming, so "r1,r2" targets r1 and
        // r2. A value with surrounding spaces is compared as written. Roles that are not listed
        // keep their state.
        lambdaUpdate().set(Role::getEnabled, enabled).in(Role::getId, Arrays.asList(ids.split(","))).update();
    }

    @Override
    public PageList<RoleVO> queryRoleWithSelectorLog() {
        // The log ids come back in the selector log's own order, which the sort below reproduces.
        List<String> ids = userSelectorLogManager.getLogIds(UserSelectorLogManager.TYPE_ROLE);
        // Skips listByIds when the log is empty, so no IN query is built with no values.
        List<Role> roles = ids.isEmpty() ? new ArrayList<>() : listByIds(ids);
        // Rows come back from the database in no set order, so they are sorted by each id's
        // position in the log. For ids [r3, r1] the result is r3 then r1. Ids with no stored role
        // simply drop out.
        roles.sort(Comparator.comparingInt(role -> ids.indexOf(role.getId())));
        return new PageList<>(roles).transRowsType(roleConvert::toVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyRight(String sourceId, List<String> targetIds) {
        // The source grants are read once, before any target is rewritten.
        List<RoleMenu> menus = roleMenuManager.getRoleMenu(sourceId);
        List<RoleInterface> interfaces = roleInterfaceManager.list(
                Wrappers.<RoleInterface>lambdaQuery().eq(RoleInterface::getRoleId, sourceId));
        for (String targetId : targetIds) {
            // A target equal to the source is skipped, so the source's own rows are never deleted
            // and rewritten.
            if (sourceId.equals(targetId)) {
                continue;
            }
            // New objects are built for every target because the save methods set id and roleId on
            // the items they receive. Each copy carries only the menu id; the save sets the rest.
            List<RoleMenu> menuCopies = new ArrayList<>();
            menus.forEach(menu -> {
                RoleMenu copy = new RoleMenu();
                copy.setMenuId(menu.getMenuId());
                menuCopies.add(copy);
            });
            roleMenuManager.saveRoleMenu(targetId, menuCopies);
            List<RoleInterface> interfaceCopies = new ArrayList<>();
            interfaces.forEach(roleInterface -> {
                RoleInterface copy = new RoleInterface();
                copy.setInterfaceId(roleInterface.getInterfaceId());
                interfaceCopies.add(copy);
            });
            roleInterfaceManager.saveRoleInterface(targetId, interfaceCopies);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> importData(MultipartHttpServletRequest request, boolean isCover) throws Exception {
        // These counters feed the summary message. Every row ends in exactly one of them.
        int added = 0;
        int covered = 0;
        int skipped = 0;
        for (MultipartFile file : request.getFileMap().values()) {
            for (Role role : ExcelUtil.resolveData(file, Role.class)) {
                // Rows with a blank code cannot be matched or identified, so they are counted as
                // skipped.
                if (!StringUtils.hasText(role.getCode())) {
                    skipped++;
                    continue;
                }
                // Each lookup sees rows saved earlier in the same import. A code repeated within a
                // file is added the first time, then covered or skipped afterwards.
                Role existing = getByCode(role.getCode());
                if (existing == null) {
                    // Any id read from the sheet is discarded, so a new id is generated. Rows
                    // whose code already exists are never inserted again.
                    role.setId(null);
                    save(role);
                    added++;
                } else if (isCover) {
                    // Covering keeps the existing row's id and writes the imported values over it.
                    // Example: with isCover false, the codes "a" (new), blank and "b" (existing)
                    // give added 1, covered 0, skipped 2.
                    role.setId(existing.getId());
                    updateById(role);
                    covered++;
                } else {
                    skipped++;
                }
            }
        }
        return CommonResult.ok().message(String.format("导入完成：新增%d个，覆盖%d个，跳过%d个", added, covered, skipped));
    }

    @Override
    public List<Role> getEnabledRolesByUserId(String userId) {
        // A null user id yields no roles without querying. Otherwise the user's role ids are
        // collected from the user-role rows.
        List<String> roleIds = userId == null ? new ArrayList<>() : userRoleManager.lambdaQuery().eq(UserRole::getUserId, userId)
                .list().stream().map(UserRole::getRoleId).toList();
        // Only roles with enabled equal to 1 are returned. An empty id list short-circuits to an
        // empty result, so no empty IN clause is built.
        return roleIds.isEmpty() ? new ArrayList<>() : lambdaQuery().in(Role::getId, roleIds).eq(Role::getEnabled, 1).list();
    }

    @Override
    public PageList<Role> getSystemRolePage(QueryFilter<Role> queryFilter) {
        // Delegates to the inherited filtered, paged query with no extra conditions.
        return query(queryFilter);
    }

    @Override
    public Role getByAlias(String alias) {
        return getOne(Wrappers.<Role>lambdaQuery().eq(Role::getAlias, alias), false);
    }
}
