/*
 * View of an organization link row with the same four fields as UcOrgUnite: row id, local
 * organization id, external department id and platform type, with no table mapping.
 */
package com.branovik.uc.core.identityprovider.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 组织与外部通讯录关系表VO对象
 */
public class UcOrgUniteVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    protected String id;

    /** 组织id */
    protected String orgId;

    /** 外部通讯录的部门id */
    protected String uniteOrgId;

    /** 平台类型 */
    protected String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUniteOrgId() {
        return uniteOrgId;
    }

    public void setUniteOrgId(String uniteOrgId) {
        this.uniteOrgId = uniteOrgId;
    }

    /**
     * Uses the same type strings as IdentityProvider; lookups match on department id and type
     * together.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
