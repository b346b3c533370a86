/*
 * A Spring service for menu-interface links. It inherits the generic CRUD from BaseManagerImpl and
 * passes its two joined lookups straight to SysMenuInterfaceDao.
 */
package com.branovik.uc.core.menu.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.menu.dao.SysMenuInterfaceDao;
import com.branovik.uc.core.menu.manager.SysMenuInterfaceManager;
import com.branovik.uc.core.menu.model.SysMenuInterface;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 菜单接口关系 业务处理实现
 */
@Service("sysMenuInterfaceManager")
public class SysMenuInterfaceManagerImpl extends BaseManagerImpl<SysMenuInterfaceDao, SysMenuInterface> implements SysMenuInterfaceManager {

    /**
     * The result comes from the joined query, so each link carries its interface name, url and
     * request type.
     */
    @Override
    public List<SysMenuInterface> getBySysCode(String sysCode) {
        return baseMapper.getBySysCode(sysCode);
    }

    /**
     * Used by SysMenuManagerImpl.getByAliasWithMethod to attach a menu's interfaces.
     */
    @Override
    public List<SysMenuInterface> getByMenuId(String menuId) {
        return baseMapper.getByMenuId(menuId);
    }
}
