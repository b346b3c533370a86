package com.branovik.uc;

import com.alibaba.druid.spring.boot3.autoconfigure.DruidDataSourceAutoConfigure;
import com.branovik.base.typefilter.CustomTypeFilter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;

/**
 * 启动程序
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class, DruidDataSourceAutoConfigure.class})
@MapperScan(basePackages = "com.branovik.**.dao")
@ComponentScan(basePackages = {"com.branovik"}, excludeFilters = @ComponentScan.Filter(type = FilterType.CUSTOM, classes = {CustomTypeFilter.class}))
@EnableFeignClients(basePackages = {"com.branovik.*"})
public class UcApplication {
    // Spring Boot and Druid data source auto-configuration are both excluded, so data sources must
    // be defined elsewhere. Mappers are scanned from any dao package under com.branovik. Component
    // scan skips classes matched by CustomTypeFilter.
    public static void main(String[] args) {
        SpringApplication.run(UcApplication.class, args);
    }
}
