/*
 * Carries a system code and its secret key as a plain parameter object, with each field documented
 * for the Swagger model through its annotation.
 */
package com.branovik.uc.params.system;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value= "system", description="系统参数" )
public class SystemVo {
	@ApiModelProperty(name="systemCode",notes="系统编码")
	private String systemCode;
	
	@ApiModelProperty(name="secretKey",notes="系统秘钥")
	private String secretKey;

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
}
