/*
 * Request body for installing data into a tenant: the target tenant code and a comma-separated id
 * list.
 */
package com.branovik.base.vo;

import java.io.Serializable;

/**
 * 下发到租户的参数：目标租户与要下发的数据 id（多个用逗号隔开，为空时下发全部）
 */
public class InstallToTenantVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tenantCode;
    /**
     * Ids are kept as one comma-joined string, e.g. "1,2,3".
     */
    private String ids;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
