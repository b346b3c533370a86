/*
 * Loads a service's tenant setup scripts from the classpath by database type and returns them as a
 * TenantSqlResource.
 */
package com.branovik.base.ddl.util;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.tenant.model.TenantSqlResource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;

import org.springframework.core.io.ClassPathResource;

/**
 * 服务的建表与初始数据脚本：classpath 下的 schema-{数据库类型}.sql 与 data-{数据库类型}.sql；
 * 不带类型的 schema.sql 与 data.sql 按 MySQL（MariaDB）写成
 */
public final class SqlResourceUtil {
    private static final Set<String> DEFAULT_DB_TYPES = Set.of("mysql", "mariadb");

    private SqlResourceUtil() {
    }

    public static TenantSqlResource getDdlDmlResources(String dbType) throws IOException {
        // The type is trimmed and lower-cased, so " MySQL " looks up schema-mysql.sql; null
        // becomes the empty string.
        String type = dbType == null ? "" : dbType.trim().toLowerCase(Locale.ROOT);
        ClassPathResource ddl = new ClassPathResource("schema-" + type + ".sql");
        ClassPathResource dml = new ClassPathResource("data-" + type + ".sql");
        // Only mysql and mariadb fall back to the untyped files, and the fallback swaps both
        // scripts together.
        if (!ddl.exists() && DEFAULT_DB_TYPES.contains(type)) {
            ddl = new ClassPathResource("schema.sql");
            dml = new ClassPathResource("data.sql");
        }
        // A missing schema script is an error; a missing data script is not, and yields an empty
        // string below.
        if (!ddl.exists()) {
            throw new BaseException("没有数据库类型[" + dbType + "]的初始化脚本");
        }
        TenantSqlResource resource = new TenantSqlResource();
        resource.setDbType(type);
        resource.setDdl(ddl.getContentAsString(StandardCharsets.UTF_8));
        resource.setDml(dml.exists() ? dml.getContentAsString(StandardCharsets.UTF_8) : "");
        return resource;
    }
}
