package com.branovik.uc.core.org.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgParam;

/**
 * 组织扩展参数 业务接口
 */
public interface OrgParamManager extends BaseManager<OrgParam> {
}
