package com.branovik.uc.core.user.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.UserParam;

/**
 * 用户扩展参数处理接口
 */
public interface UserParamManager extends BaseManager<UserParam> {
}
