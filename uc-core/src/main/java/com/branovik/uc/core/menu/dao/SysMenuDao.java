package com.branovik.uc.core.menu.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.menu.model.SysMenu;

/**
 * SysMenu 数据访问
 */
public interface SysMenuDao extends BaseMapper<SysMenu> {
}
