package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.user.model.UserRole;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户角色关系 Dao 接口
 */
public interface UserRoleDao extends BaseMapper<UserRole> {

    /**
     * 用户角色关系，带用户姓名、账号与角色名称、编码（表别名：uur 关系，uu 用户，ur 角色）
     */
    @Select("SELECT uur.ID_ id, uur.ROLE_ID_ roleId, uur.USER_ID_ userId, uur.SYS_ID_ sysId, uur.CREATE_TIME_ createdTime,"
            + " uu.FULLNAME_ fullname, uu.ACCOUNT_ account, ur.NAME_ roleName, ur.CODE_ roleCode"
            + " FROM uc_user_role uur JOIN uc_user uu ON uu.ID_ = uur.USER_ID_ AND uu.IS_DELE_ = '0'"
            + " LEFT JOIN uc_role ur ON ur.ID_ = uur.ROLE_ID_ ${ew.customSqlSegment}")
    IPage<UserRole> getUserRolePage(IPage<UserRole> page, @Param("ew") Wrapper<UserRole> wrapper);

    /**
     * 用户角色关系（表别名 uur），查询条件可以直接用关系表的列；系统 SYS_ID_ 取自关系的角色
     */
    @Select("SELECT uur.ID_ id, uur.ROLE_ID_ roleId, uur.USER_ID_ userId, uur.SYS_ID_ sysId, uur.CREATE_TIME_ createdTime,"
            + " uur.UPDATE_TIME_ updatedTime FROM (SELECT r.ID_, r.ROLE_ID_, r.USER_ID_, ur.SYS_ID_, r.CREATE_TIME_, r.UPDATE_TIME_"
            + " FROM uc_user_role r JOIN uc_role ur ON ur.ID_ = r.ROLE_ID_) uur ${ew.customSqlSegment}")
    IPage<UserRole> getUserRoleBySysId(IPage<UserRole> page, @Param("ew") Wrapper<UserRole> wrapper);
}
