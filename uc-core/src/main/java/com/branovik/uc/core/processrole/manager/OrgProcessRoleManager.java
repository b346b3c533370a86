package com.branovik.uc.core.processrole.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.processrole.model.OrgProcessRole;

/**
 * 流程角色和组织关系处理接口
 */
public interface OrgProcessRoleManager extends BaseManager<OrgProcessRole> {
}
