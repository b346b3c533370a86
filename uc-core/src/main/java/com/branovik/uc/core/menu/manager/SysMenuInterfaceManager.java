package com.branovik.uc.core.menu.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.menu.model.SysMenuInterface;

import java.util.List;

/**
 * 菜单接口关系 业务处理接口
 */
public interface SysMenuInterfaceManager extends BaseManager<SysMenuInterface> {

    /**
     * 系统下全部菜单的接口
     */
    List<SysMenuInterface> getBySysCode(String sysCode);

    /**
     * 菜单下的接口
     */
    List<SysMenuInterface> getByMenuId(String menuId);
}
