package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UserCa;

/**
 * 用户CA认证 DAO接口
 */
public interface UserCaDao extends BaseMapper<UserCa> {
}
