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

    /**
     * 用户最近选择过的角色，最近的在前
     */
    @Select("SELECT r.* FROM uc_role r JOIN (SELECT LOG_ID_, MAX(CREATE_TIME_) LAST_TIME_ FROM uc_user_selector_log"
            + " WHERE USER_ID_ = #{userId} AND TYPE_ = #{type} GROUP BY LOG_ID_) l ON l.LOG_ID_ = r.ID_ ORDER BY l.LAST_TIME_ DESC")
    List<Role> getBySelectorLog(@Param("userId") String userId, @Param("type") String type);
}
