/*
 * Binds settings under uc.sdk. UcSdkService reads sysCode and secretKey as the credentials for
 * fetching tokens, and tokenTimeout as the lifetime of its token cache. The auto-configuration is
 * gated on uc.sdk.enabled.
 */
package com.branovik.uc.sdk.feign.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = UcSdkProperty.PREFIX)
public class UcSdkProperty {

	public static final String PREFIX = "uc.sdk";
	
	/**
	 * The auto-configuration checks uc.sdk.enabled in the environment and treats a missing value
	 * as true; setting it to false skips the UcSdkService bean and Feign client scanning.
	 */
	private boolean enabled = true;
	
	/** 流程模型服务 */
	private String bpmModelService = "eip-bpm-model";
	
	/** 流程运行时服务 */
	private String bpmRuntimeService = "eip-bpm-runtime";
	
	/** 表单服务 */
	private String formService = "eip-form";
	
	/** 门户服务 */
	private String portalService = "eip-portal";

	/** UC服务 */
	private String ucService = "eip-uc";
	
	/** 系统编码 */
	private String sysCode;
	/** 密钥 */
	private String secretKey;
	
	/** 新增API接口前缀 */
	private String apiPrefix = "openApi";
	/** 用户token缓存时间(秒) */
	private long tokenTimeout = 30 * 60;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getBpmModelService() {
		return bpmModelService;
	}

	public void setBpmModelService(String bpmModelService) {
		this.bpmModelService = bpmModelService;
	}

	public String getBpmRuntimeService() {
		return bpmRuntimeService;
	}

	public void setBpmRuntimeService(String bpmRuntimeService) {
		this.bpmRuntimeService = bpmRuntimeService;
	}

	public String getFormService() {
		return formService;
	}

	public void setFormService(String formService) {
		this.formService = formService;
	}

	public String getPortalService() {
		return portalService;
	}

	public void setPortalService(String portalService) {
		this.portalService = portalService;
	}

	/**
	 * UcFeignClient resolves its service name from uc.sdk.uc-service with the same default eip-uc,
	 * so this property decides where UC calls go.
	 */
	public String getUcService() {
		return ucService;
	}

	public void setUcService(String ucService) {
		this.ucService = ucService;
	}

	public String getSysCode() {
		return sysCode;
	}

	/**
	 * Sent as appKey and joined with secretKey and the account, separated by underscores, to form
	 * the token cache key.
	 */
	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public String getSecretKey() {
		return secretKey;
	}

	/**
	 * Sent as appSecret when requesting a token.
	 */
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * UcSdkService reads this value as seconds for the token cache expiry. The default 30 * 60
	 * gives 30 minutes.
	 */
	public long getTokenTimeout() {
		return tokenTimeout;
	}

	/**
	 * Caffeine rejects a negative duration, so the UcSdkService constructor fails; zero expires
	 * entries at once, so every call fetches a new token.
	 */
	public void setTokenTimeout(long tokenTimeout) {
		this.tokenTimeout = tokenTimeout;
	}

	public String getApiPrefix() {
		return apiPrefix;
	}

	public void setApiPrefix(String apiPrefix) {
		this.apiPrefix = apiPrefix;
	}
}
