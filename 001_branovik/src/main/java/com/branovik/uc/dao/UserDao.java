package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.User;

/**
 * 用户 Dao 接口
 */
public interface UserDao extends BaseMapper<User> {
    /**
     * 同步给其它系统的用户
     */
    default User getUserSyncById(String id) {
        return selectById(id);
    }
}
