package com.branovik.uc.core.role.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.role.model.Role;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Role 数据访问
 */
public interface RoleDao extends BaseMapper<Role> {

    /**
     * 用户所属的、启用的角色
     */
    @Select("SELECT r.* FROM uc_role r JOIN uc_user_role ur ON ur.ROLE_ID_ = r.ID_ WHERE ur.USER_ID_ = #{userId} AND r.ENABLED_ = 1")
    List<Role> getEnabledByUserId(@Param("userId") String userId);
}
