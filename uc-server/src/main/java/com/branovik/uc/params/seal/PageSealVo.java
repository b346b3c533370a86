/*
 * Paged query input keyed by outUserId, with an optional time window and page settings.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import jakarta.validation.constraints.NotBlank;

/**
 * 
 * 分页接收签章参数
 *
 */
public class PageSealVo {

	@ApiModelProperty(name = "outUserId", notes="用户唯一标识")
	@NotBlank(message = "用户唯一标识[outUserId]不能为空！")
	private String outUserId;

	/**
	 * Held as plain strings; this class checks neither the format nor the order of startTime and
	 * endTime.
	 */
	@ApiModelProperty(name = "startTime", notes="起始时间")
	private String startTime;

	@ApiModelProperty(name = "endTime", notes="结束时间")
	private String endTime;

	/**
	 * The defaults apply when a request omits these fields. A value that is sent replaces them
	 * with no bounds check, so 0 or negative numbers pass through. For example, a body with only
	 * outUserId reads as page 1 with 20 records.
	 */
	@ApiModelProperty(name = "pageNumber", notes="页码，默认1")
	private int pageNumber = 1;

	@ApiModelProperty(name = "recordNumber", notes="条数，默认20")
	private int recordNumber = 20;

	public String getOutUserId() {
		return outUserId;
	}

	public void setOutUserId(String outUserId) {
		this.outUserId = outUserId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(int recordNumber) {
		this.recordNumber = recordNumber;
	}

}
