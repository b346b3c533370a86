package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.UserSelectorLog;

/**
 * 用户选择记录 Dao 接口
 */
public interface UserSelectorLogDao extends BaseMapper<UserSelectorLog> {
}
