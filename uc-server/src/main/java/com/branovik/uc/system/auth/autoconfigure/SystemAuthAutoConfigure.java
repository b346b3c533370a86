package com.branovik.uc.system.auth.autoconfigure;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.ComponentScan;

/**
 * 业务系统认证自动配置类
 *
 */
@AutoConfiguration
@ComponentScan(basePackages = { "com.branovik.uc.system.auth.*" })
public class SystemAuthAutoConfigure {

}
