/*
 * Filter for looking up seals by user, department, seal code, name or update time; no field
 * carries a constraint, so every one is optional.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

/**
 * 
 * 根据查询条件获取印章
 *
 */
public class SealConditionVo {

	@ApiModelProperty(name = "xTifUuid", notes="用户唯一标识")
	private String xTifUuid;
	
	@ApiModelProperty(name = "deptId", notes="组织机构唯一标识")
	private String deptId;
	
	@ApiModelProperty(name = "sealCode", notes="印章编码")
	private String sealCode;
	
	@ApiModelProperty(name = "sealName", notes="印章名称")
	private String sealName;
	
	/**
	 * A plain string with no format check in this class.
	 */
	@ApiModelProperty(name = "updateTime", notes="印章更新时间")
	private String updateTime;

	/**
	 * The accessors keep the lower-case x after get and set, which matches the JavaBeans rule for
	 * a property whose second letter is upper case, so the property name stays xTifUuid.
	 */
	public String getxTifUuid() {
		return xTifUuid;
	}

	public void setxTifUuid(String xTifUuid) {
		this.xTifUuid = xTifUuid;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getSealCode() {
		return sealCode;
	}

	public void setSealCode(String sealCode) {
		this.sealCode = sealCode;
	}

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
}
