/*
 * Serializable holder for a business system's id, code, name and tenant, which JwtTokenHandler
 * rebuilds from a system token's claims.
 */
package com.branovik.base.auth.model;

import java.io.Serializable;

/**
 * 通过系统 token 访问的业务系统（外部系统）
 */
public class BusSystem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String systemCode;
    private String systemName;
    private String tenantCode;

    public BusSystem() {
    }

    /**
     * JwtTokenHandler.getBusSystem passes the busSystem claim, the subject, the systemName claim
     * and the tenant claim, in that order.
     */
    public BusSystem(String id, String systemCode, String systemName, String tenantCode) {
        this.id = id;
        this.systemCode = systemCode;
        this.systemName = systemName;
        this.tenantCode = tenantCode;
    }

    public String getId() {
        return id;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getTenantCode() {
        return tenantCode;
    }
}
