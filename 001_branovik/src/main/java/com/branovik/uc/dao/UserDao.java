package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.user.model.User;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

/**
 * 用户 Dao 接口
 */
public interface UserDao extends BaseMapper<User> {

    /**
     * 按条件查询用户，包括已逻辑删除的
     */
    @Select("SELECT * FROM uc_user ${ew.customSqlSegment}")
    @ResultMap("mybatis-plus_User")
    IPage<User> queryWithLogicDelete(IPage<User> page, @Param("ew") Wrapper<User> wrapper);
}
