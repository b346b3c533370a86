/*
 * MyBatis-Plus mapper for user flow-role links, adding one paged query.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.model.UcUserFlowRole;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre>
 * 描述：用户流程角色表 DAO接口
 * </pre>
 */
public interface UcUserFlowRoleDao extends BaseMapper<UcUserFlowRole> {
    /**
     * Paging follows the passed IPage, and the wrapper is bound as ew, the name MyBatis-Plus SQL
     * uses to reach wrapper conditions.
     */
    IPage<UcUserFlowRole> queryByParams(IPage<UcUserFlowRole> page, @Param("ew") Wrapper<UcUserFlowRole> wrapper);
}
