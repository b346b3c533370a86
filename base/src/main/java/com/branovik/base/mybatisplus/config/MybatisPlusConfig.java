/*
 * Registers MyBatis-Plus pagination and fills audit columns on insert and update with the current
 * time and the user id from BaseContext.
 */
package com.branovik.base.mybatisplus.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.branovik.base.core.context.BaseContext;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus：分页插件与审计字段的自动填充
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The paging dialect is fixed to MariaDB, so limit clauses use that syntax whatever
        // database is connected.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public MetaObjectHandler autoFillMetaObjectHandler(BaseContext baseContext) {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                // One timestamp is shared, so a new row gets identical created and updated times.
                LocalDateTime now = LocalDateTime.now();
                // Strict fill sets a field only when the entity has it and its value is still
                // null, so values the caller already set are kept.
                strictInsertFill(metaObject, "createdTime", LocalDateTime.class, now);
                strictInsertFill(metaObject, "createdBy", String.class, baseContext.getCurrentUserId());
                strictInsertFill(metaObject, "updatedTime", LocalDateTime.class, now);
                strictInsertFill(metaObject, "updatedBy", String.class, baseContext.getCurrentUserId());
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                // Unlike the insert fill, this overwrites both fields on every update.
                setFieldValByName("updatedTime", LocalDateTime.now(), metaObject);
                setFieldValByName("updatedBy", baseContext.getCurrentUserId(), metaObject);
            }
        };
    }
}
