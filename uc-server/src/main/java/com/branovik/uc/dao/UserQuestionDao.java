/*
 * Provides a MyBatis-Plus mapper for security-question rows, plus a bulk delete by user.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UserQuestion;

import org.apache.ibatis.annotations.Delete;

/**
 * 用户密保问题 DAO接口
 */
public interface UserQuestionDao extends BaseMapper<UserQuestion> {

    /**
     * Removes every question row for the user. It does nothing when there are none.
     */
    @Delete("DELETE FROM uc_user_question WHERE USER_ID_ = #{userId}")
    void deleteByUserId(String userId);
}
