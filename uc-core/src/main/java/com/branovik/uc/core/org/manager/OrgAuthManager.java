package com.branovik.uc.core.org.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgAuth;

/**
 * 分级组织管理 业务接口
 */
public interface OrgAuthManager extends BaseManager<OrgAuth> {
}
