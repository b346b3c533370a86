package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.User;

/**
 * 用户 Dao 接口
 */
public interface UserDao extends BaseMapper<User> {
}
