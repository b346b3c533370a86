package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.user.model.User;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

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

    /**
     * 同步给其它系统的用户，冻结的也取
     */
    @Select("SELECT * FROM uc_user WHERE ID_ = #{id}")
    @ResultMap("mybatis-plus_User")
    User getUserSyncById(String id);

    /**
     * 按账号取用户，冻结的也取
     */
    @Select("SELECT * FROM uc_user WHERE ACCOUNT_ = #{account} LIMIT 1")
    @ResultMap("mybatis-plus_User")
    User getByAccountIgnoreStatus(String account);

    /**
     * 冻结（"1"）或解冻（"0"）用户
     */
    @Update("UPDATE uc_user SET IS_DELE_ = #{isDelete} WHERE ID_ = #{id}")
    void updateIsDelete(@Param("isDelete") String isDelete, @Param("id") String id);
}
