/*
 * A MyBatis mapper for menu-interface links that reads them joined to uc_sys_interface. The
 * interface's NAME_, URL_ and REQUEST_TYPE_ are aliased onto SysMenuInterface's non-persistent
 * fields name, url and requestType.
 */
package com.branovik.uc.core.menu.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.menu.model.SysMenuInterface;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 菜单接口关系数据访问：查询时带出接口的名称、地址与请求方式
 */
public interface SysMenuInterfaceDao extends BaseMapper<SysMenuInterface> {

    /**
     * This is an inner JOIN, so a link whose INTERFACE_ID_ has no matching uc_sys_interface row is
     * left out of the result.
     */
    @Select("SELECT smi.*, si.NAME_ AS name, si.URL_ AS url, si.REQUEST_TYPE_ AS requestType FROM uc_sys_menu_interface smi"
            + " JOIN uc_sys_interface si ON si.ID_ = smi.INTERFACE_ID_ WHERE smi.SYS_CODE_ = #{sysCode}")
    List<SysMenuInterface> getBySysCode(@Param("sysCode") String sysCode);

    /**
     * Filters by menu with the same join as getBySysCode, so the same rule applies: links with no
     * matching interface row are dropped.
     */
    @Select("SELECT smi.*, si.NAME_ AS name, si.URL_ AS url, si.REQUEST_TYPE_ AS requestType FROM uc_sys_menu_interface smi"
            + " JOIN uc_sys_interface si ON si.ID_ = smi.INTERFACE_ID_ WHERE smi.MENU_ID_ = #{menuId}")
    List<SysMenuInterface> getByMenuId(@Param("menuId") String menuId);
}
