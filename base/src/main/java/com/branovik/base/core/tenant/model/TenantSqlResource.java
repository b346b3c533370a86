/*
 * Serializable holder for one service's tenant setup scripts: the database type, the
 * table-creation script and the initial-data script. SqlResourceUtil fills it from classpath
 * files, stores the type lower-cased and sets the data script to an empty string when no data file
 * exists.
 */
package com.branovik.base.core.tenant.model;

import java.io.Serializable;

/**
 * 服务给新租户初始化用的 sql：建表（ddl）与初始数据（dml）
 */
public class TenantSqlResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String serviceName;
    private String dbType;
    private String ddl;
    private String dml;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getDdl() {
        return ddl;
    }

    public void setDdl(String ddl) {
        this.ddl = ddl;
    }

    public String getDml() {
        return dml;
    }

    public void setDml(String dml) {
        this.dml = dml;
    }
}
