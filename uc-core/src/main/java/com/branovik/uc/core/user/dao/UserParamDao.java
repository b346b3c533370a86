package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.UserParam;

/**
 * 用户扩展参数 Dao 接口
 */
public interface UserParamDao extends BaseMapper<UserParam> {
}
