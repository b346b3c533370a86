/*
 * Validated request carrying a user identifier and a single key/value parameter pair, with all
 * three fields required.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 
 * 印章参数
 *
 */
public class SealParamVo {

	@ApiModelProperty(name = "xTifUuid", notes="用户唯一标识")
	@NotBlank(message = "用户唯一标识[xTifUuid]不能为空！")
	private String xTifUuid;

	@ApiModelProperty(name = "paramKey", notes="请求参数key传”subAppkey”")
	@NotBlank(message = "[paramKey]不能为空！")
	private String paramKey;

	@ApiModelProperty(name = "paramValue", notes="subAppkey")
	@NotBlank(message = "[paramValue]不能为空！")
	private String paramValue;

	public String getxTifUuid() {
		return xTifUuid;
	}

	public void setxTifUuid(String xTifUuid) {
		this.xTifUuid = xTifUuid;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

}
