package com.branovik.uc.core.menu.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.menu.model.SysMenu;
import com.branovik.uc.core.menu.vo.SysMenuRouterVO;

import java.util.List;
import java.util.Set;

/**
 * 系统菜单 业务处理接口
 */
public interface SysMenuManager extends BaseManager<SysMenu> {

    /**
     * 根据别名获取菜单，带出菜单下的接口
     */
    SysMenu getByAliasWithMethod(String alias);

    /**
     * 系统的全部菜单（按排序号），忽略别名为 ignoreAlias 的菜单及其下级
     */
    List<SysMenu> getAllByTenant(String sysCode, String ignoreAlias);

    /**
     * 保存菜单（有 id 为更新），菜单带有接口列表时以之替换菜单下的接口
     */
    CommonResult<String> saveSysMenu(SysMenu sysMenu);

    /**
     * 删除菜单及其全部下级，连同它们的角色授权与接口关系
     */
    CommonResult<String> removeCascade(String id);

    /**
     * 当前用户通过其启用的角色被授权的菜单（serverCode 为空时不限服务）
     */
    List<SysMenu> getCurrentUserMenu(String sysCode, String serverCode);

    /**
     * 菜单名称按当前语言翻译（无译文时保持原名）
     */
    List<SysMenu> i18nSysMenu(List<SysMenu> menus);

    /**
     * 去掉别名在集合中的菜单及其下级
     */
    List<SysMenu> filterByMenuAlias(List<SysMenu> menus, Set<String> aliases);

    /**
     * 当前用户的前端菜单路由（树）
     */
    List<SysMenuRouterVO> getCurrentUserAsyncRoutes(String sysCode, String serverCode, String filterAlias);
}
