package com.branovik.uc.core.processrole.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.processrole.model.OrgProcessRole;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 流程角色和组织关系 Dao
 */
public interface OrgProcessRoleDao extends BaseMapper<OrgProcessRole> {

    /**
     * 分页查询，带出组织名称和流程角色名称、编码
     */
    @Select("SELECT * FROM (SELECT r.*, o.NAME_ AS orgName, p.NAME_ AS roleName, p.CODE_ AS roleCode FROM uc_org_process_role r"
            + " LEFT JOIN uc_org o ON o.ID_ = r.ORG_ID_ LEFT JOIN uc_process_role p ON p.ID_ = r.ROLE_ID_) t ${ew.customSqlSegment}")
    IPage<OrgProcessRole> queryWithDetail(IPage<OrgProcessRole> page, @Param("ew") Wrapper<OrgProcessRole> wrapper);
}
