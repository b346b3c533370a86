package com.branovik.uc.core.processrole.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.processrole.model.UserProcessRole;

/**
 * 流程角色和用户关系处理接口
 */
public interface UserProcessRoleManager extends BaseManager<UserProcessRole> {
}
