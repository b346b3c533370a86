package com.branovik.uc.core.processrole.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.processrole.model.UserProcessRole;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 流程角色和用户关系 Dao
 */
public interface UserProcessRoleDao extends BaseMapper<UserProcessRole> {

    /**
     * 分页查询，带出流程角色名称、编码和用户账号、姓名
     */
    @Select("SELECT * FROM (SELECT r.*, p.NAME_ AS roleName, p.CODE_ AS roleCode, u.ACCOUNT_ AS account, u.FULLNAME_ AS fullname"
            + " FROM uc_user_process_role r LEFT JOIN uc_process_role p ON p.ID_ = r.ROLE_ID_"
            + " LEFT JOIN uc_user u ON u.ID_ = r.USER_ID_) t ${ew.customSqlSegment}")
    IPage<UserProcessRole> queryWithDetail(IPage<UserProcessRole> page, @Param("ew") Wrapper<UserProcessRole> wrapper);
}
