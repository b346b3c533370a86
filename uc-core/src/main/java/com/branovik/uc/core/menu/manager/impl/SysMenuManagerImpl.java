/*
 * Manages system menus. It reads them per system code in sn order, saves one while keeping its
 * alias unique and replacing its interface links, deletes a menu with every descendant along with
 * their role grants and interface links, and builds the current user's front-end route tree. Menus
 * form a tree only through parentId, and collectChildren walks that tree over a flat list for both
 * cascade delete and alias filtering. Current-user reads go from user to enabled roles, then to
 * role-menu rows, then to menus. getCurrentUserAsyncRoutes chains getCurrentUserMenu, i18nSysMenu
 * and filterByMenuAlias, then hands the flat routes to BeanUtil.listToTree.
 */
package com.branovik.uc.core.menu.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.menu.dao.SysMenuDao;
import com.branovik.uc.core.menu.manager.SysMenuInterfaceManager;
import com.branovik.uc.core.menu.manager.SysMenuManager;
import com.branovik.uc.core.menu.model.SysMenu;
import com.branovik.uc.core.menu.model.SysMenuInterface;
import com.branovik.uc.core.menu.vo.SysMenuRouterVO;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.manager.RoleMenuManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.model.RoleMenu;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 系统菜单 业务处理实现
 */
@Service("sysMenuManager")
public class SysMenuManagerImpl extends BaseManagerImpl<SysMenuDao, SysMenu> implements SysMenuManager {
    @Resource
    SysMenuInterfaceManager sysMenuInterfaceManager;
    @Resource
    RoleMenuManager roleMenuManager;
    @Resource
    RoleManager roleManager;
    @Resource
    BaseContext baseContext;
    /**
     * Menu names serve as message keys; see i18nSysMenu.
     */
    @Resource
    MessageSource messageSource;

    @Override
    public SysMenu getByAliasWithMethod(String alias) {
        // The second argument, false, makes MyBatis-Plus return the first match instead of
        // throwing when several menus share the alias. The result is null when none match.
        SysMenu menu = getOne(Wrappers.<SysMenu>lambdaQuery().eq(SysMenu::getAlias, alias), false);
        if (menu != null) {
            // Loaded through the joined query, so each interface comes with its name, url and
            // request type.
            menu.setInterfaces(sysMenuInterfaceManager.getByMenuId(menu.getId()));
        }
        return menu;
    }

    @Override
    public List<SysMenu> getAllByTenant(String sysCode, String ignoreAlias) {
        // Returns a flat list in ascending sn order, not a tree.
        List<SysMenu> menus = list(sorted().eq(SysMenu::getSysCode, sysCode));
        // A blank ignoreAlias returns every menu. Otherwise the menu with that alias and all its
        // descendants are dropped.
        return StringUtils.hasText(ignoreAlias) ? filterByMenuAlias(menus, Set.of(ignoreAlias)) : menus;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveSysMenu(SysMenu sysMenu) {
        // There is no sysCode condition, so an alias must be unique across every system, not just
        // this one.
        LambdaQueryWrapper<SysMenu> sameAlias = Wrappers.<SysMenu>lambdaQuery().eq(SysMenu::getAlias, sysMenu.getAlias());
        // On update the menu itself is excluded. Re-saving id X with its own alias counts 0 and
        // passes, while another menu holding that alias counts 1 and fails.
        if (StringUtils.hasText(sysMenu.getId())) {
            sameAlias.ne(SysMenu::getId, sysMenu.getId());
        }
        if (count(sameAlias) > 0) {
            return CommonResult.error("菜单别名[" + sysMenu.getAlias() + "]已存在");
        }
        // Must run before the link step: on insert ASSIGN_ID writes the new id back into sysMenu,
        // and getId() below relies on that.
        saveOrUpdate(sysMenu);
        // A null list leaves existing links untouched. An empty list removes them all and inserts
        // none.
        if (sysMenu.getInterfaces() != null) {
            sysMenuInterfaceManager.remove(Wrappers.<SysMenuInterface>lambdaQuery().eq(SysMenuInterface::getMenuId, sysMenu.getId()));
            sysMenu.getInterfaces().forEach(item -> {
                // Clearing the id makes each link insert as a new row with a fresh id. menuId and
                // sysCode are overwritten from the menu, whatever the client sent.
                item.setId(null);
                item.setMenuId(sysMenu.getId());
                item.setSysCode(sysMenu.getSysCode());
            });
            sysMenuInterfaceManager.saveBatch(sysMenu.getInterfaces());
        }
        // Any exception rolls back the menu save and the link replacement together.
        return CommonResult.ok().message("保存成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> removeCascade(String id) {
        SysMenu menu = getById(id);
        // An unknown id returns an error before anything is deleted.
        if (menu == null) {
            return CommonResult.error("菜单不存在");
        }
        // Only menus of the same system are searched for descendants.
        List<SysMenu> all = list(Wrappers.<SysMenu>lambdaQuery().eq(SysMenu::getSysCode, menu.getSysCode()));
        // Copied into a HashSet because Set.of is immutable and collectChildren must add to it.
        Set<String> ids = new HashSet<>(Set.of(id));
        // Example: deleting A, where B's parent is A and C's parent is B, gives ids {A, B, C}.
        collectChildren(all, ids);
        removeByIds(ids);
        // Role grants and interface links of every removed menu are deleted in the same
        // transaction.
        roleMenuManager.remove(Wrappers.<RoleMenu>lambdaQuery().in(RoleMenu::getMenuId, ids));
        sysMenuInterfaceManager.remove(Wrappers.<SysMenuInterface>lambdaQuery().in(SysMenuInterface::getMenuId, ids));
        return CommonResult.ok().message("删除成功");
    }

    @Override
    public List<SysMenu> getCurrentUserMenu(String sysCode, String serverCode) {
        // Only the current user's enabled roles count.
        List<String> roleIds = roleManager.getEnabledRolesByUserId(baseContext.getCurrentUserId()).stream()
                .map(Role::getId).toList();
        // Returns early with a new mutable list when the user has no roles, so the next query is
        // never built with an empty IN list.
        if (roleIds.isEmpty()) {
            return new ArrayList<>();
        }
        // The Set removes duplicates when several roles grant the same menu.
        Set<String> menuIds = roleMenuManager.list(Wrappers.<RoleMenu>lambdaQuery().in(RoleMenu::getRoleId, roleIds))
                .stream().map(RoleMenu::getMenuId).collect(Collectors.toSet());
        // Same guard as above, this time for when no role grants any menu.
        if (menuIds.isEmpty()) {
            return new ArrayList<>();
        }
        // The serverCode condition applies only when serverCode has text. Otherwise menus of every
        // server are returned, still sorted by sn.
        return list(sorted().eq(SysMenu::getSysCode, sysCode).in(SysMenu::getId, menuIds)
                .eq(StringUtils.hasText(serverCode), SysMenu::getServerCode, serverCode));
    }

    @Override
    public List<SysMenu> i18nSysMenu(List<SysMenu> menus) {
        // The name is used both as the message key and as the default, so a name with no
        // translation is kept as it is. The list is changed in place and the same list is
        // returned.
        menus.forEach(menu -> menu.setName(messageSource.getMessage(menu.getName(), null, menu.getName(),
                LocaleContextHolder.getLocale())));
        return menus;
    }

    @Override
    public List<SysMenu> filterByMenuAlias(List<SysMenu> menus, Set<String> aliases) {
        // Starts from the ids of menus whose alias is in the set, then adds their descendants.
        Set<String> removed = menus.stream().filter(menu -> aliases.contains(menu.getAlias()))
                .map(SysMenu::getId).collect(Collectors.toSet());
        collectChildren(menus, removed);
        // Returns a new list in the original order. Example: aliases {"b"} over A, B(alias b,
        // parent A) and C(parent B) keeps only A.
        return menus.stream().filter(menu -> !removed.contains(menu.getId())).collect(Collectors.toList());
    }

    @Override
    public List<SysMenuRouterVO> getCurrentUserAsyncRoutes(String sysCode, String serverCode, String filterAlias) {
        // Names are translated before filtering. This is harmless because the filter matches
        // aliases, not names.
        List<SysMenu> menus = i18nSysMenu(getCurrentUserMenu(sysCode, serverCode));
        if (StringUtils.hasText(filterAlias)) {
            // Splits on commas without trimming, so "a, b" yields "a" and " b", and " b" does not
            // match alias "b".
            menus = filterByMenuAlias(menus, new HashSet<>(Arrays.asList(filterAlias.split(","))));
        }
        List<SysMenuRouterVO> routes = new ArrayList<>();
        for (SysMenu menu : menus) {
            SysMenuRouterVO route = new SysMenuRouterVO();
            route.setId(menu.getId());
            route.setParentId(menu.getParentId());
            route.setPath(menu.getPath());
            // The route name is the menu alias. The translated menu name goes into meta.title
            // instead.
            route.setName(menu.getAlias());
            route.setComponent(menu.getComponent());
            // LinkedHashMap keeps title before icon in the serialized output.
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("title", menu.getName());
            meta.put("icon", menu.getIcon());
            route.setMeta(meta);
            routes.add(route);
        }
        // The routes are flat here, with children unset and only id and parentId linking them. The
        // nesting is done by BeanUtil.listToTree.
        return BeanUtil.listToTree(routes);
    }

    /**
     * Builds a new wrapper on every call, because wrappers are mutable and the conditions callers
     * add would otherwise pile up.
     */
    private static LambdaQueryWrapper<SysMenu> sorted() {
        return Wrappers.<SysMenu>lambdaQuery().orderByAsc(SysMenu::getSn);
    }

    /**
     * 把 ids 中菜单在 menus 里的全部下级的 id 加入 ids
     */
    private static void collectChildren(List<SysMenu> menus, Set<String> ids) {
        // Keeps making passes until one adds nothing, so a child listed before its parent is still
        // caught. Example: with list [C(parent B), B(parent A)] and ids {A}, pass 1 adds B, pass 2
        // adds C, and pass 3 adds nothing and stops.
        boolean added = true;
        while (added) {
            added = false;
            for (SysMenu menu : menus) {
                // ids.add returns false for an id already present, so only a real addition starts
                // another pass. This also ends the loop on a parentId cycle. Menus with a null
                // parentId are never added.
                if (menu.getParentId() != null && ids.contains(menu.getParentId()) && ids.add(menu.getId())) {
                    added = true;
                }
            }
        }
    }
}
