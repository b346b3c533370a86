/*
 * Holds settings bound from properties under the "pushconf" prefix: the key and cipher type that
 * decrypt incoming push bodies and encrypt replies, plus a default creating user id and a default
 * account password. Spring fills it through the setters, and the push controller and schema
 * service read the key and type per request.
 */
package com.branovik.uc.bamboocloud.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 竹云推送配置属性类
 *
 */
@Component
@ConfigurationProperties(prefix="pushconf")
public class PushConf{
	
	/**
	 * 竹云通讯加密密钥
	 */
	String encryptkey;
	/**
	 * 竹云通讯加密方式
	 */
	String encrypttype;
	/**
	 * 默认创建用户
	 */
	String createUserid;
	/**
	 * 默认创建账号密码
	 */
	String defaultCreateUserPassword;
	
	public String getDefaultCreateUserPassword() {
		return defaultCreateUserPassword;
	}
	public void setDefaultCreateUserPassword(String defaultCreateUserPassword) {
		this.defaultCreateUserPassword = defaultCreateUserPassword;
	}
	public String getEncryptkey() {
		return encryptkey;
	}
	public void setEncryptkey(String encryptkey) {
		this.encryptkey = encryptkey;
	}
	public String getEncrypttype() {
		return encrypttype;
	}
	public void setEncrypttype(String encrypttype) {
		this.encrypttype = encrypttype;
	}
	public String getCreateUserid() {
		return createUserid;
	}
	public void setCreateUserid(String createUserid) {
		this.createUserid = createUserid;
	}
	
	
}
