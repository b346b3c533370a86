package com.branovik.uc.sdk.feign.autoconfigure;

import com.branovik.uc.sdk.feign.properties.UcSdkProperty;
import com.branovik.uc.sdk.feign.service.UcSdkService;

import feign.Client;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignAutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Description: UC服务SDK自动装配
 */
@AutoConfiguration
@ConditionalOnProperty(prefix = UcSdkProperty.PREFIX, name = "enabled", matchIfMissing = true)
@ConditionalOnClass(Client.class)
@AutoConfigureBefore(FeignAutoConfiguration.class)
@EnableConfigurationProperties(UcSdkProperty.class)
@EnableFeignClients(basePackages = "com.branovik.uc.sdk.*")
public class UcFeignSdkAutoConfigure {

	/**
	 * Created only when uc.sdk.enabled is not false and Feign's Client is on the classpath. Feign
	 * clients are scanned under com.branovik.uc.sdk, and this runs before FeignAutoConfiguration.
	 */
	@Bean
	public UcSdkService ucSdkService(UcSdkProperty ucSdkProperty) {
		return new UcSdkService(ucSdkProperty);
	}

}
