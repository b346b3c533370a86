/*
 * Serializable parameter bean that pairs a region ID with a monitoring point code through plain
 * getters and setters.
 */
package com.branovik.uc.params.org;

import java.io.Serializable;

/**
 * @Description 行政区划与监控终端业务编号关联关系参数
 */
public class CasicRegionMonitoringPointCode implements Serializable {

	/**
	 * Both fields start null, and the setters store any value without checks.
	 */
	private String regionId;

	private String monitoringPointCode;

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getMonitoringPointCode() {
		return monitoringPointCode;
	}

	public void setMonitoringPointCode(String monitoringPointCode) {
		this.monitoringPointCode = monitoringPointCode;
	}
}
