package com.branovik.uc.core.identityprovider.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.identityprovider.model.UcOrgUnite;

/**
 * 组织与外部通讯录关系
 */
public interface UcOrgUniteManager extends BaseManager<UcOrgUnite> {

    /**
     * 外部平台的部门对应的关系，没有时为 null
     */
    UcOrgUnite getByUniteOrgId(String uniteOrgId, String type);
}
