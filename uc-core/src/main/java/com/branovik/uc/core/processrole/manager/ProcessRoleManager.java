package com.branovik.uc.core.processrole.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.processrole.model.ProcessRole;

/**
 * 流程角色处理接口
 */
public interface ProcessRoleManager extends BaseManager<ProcessRole> {
}
