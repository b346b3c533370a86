/*
 * One coordinate-placed stamp: a page number, an x and y position, and the seal to use.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

/**
 * 
 *  签章参数
 *
 */
public class OpenSeamSignature {

	/**
	 * The coordinates and page are boxed types, so a missing value stays null instead of
	 * defaulting to 0 as the ints in KeywordSignature do.
	 */
	@ApiModelProperty(name = "x", notes="x轴坐标")
	private Float x;

	@ApiModelProperty(name = "y", notes="y轴坐标")
	private Float y;

	@ApiModelProperty(name = "page", notes="文件页码，从1开始。")
	private Integer page;

	@ApiModelProperty(name = "sealId", notes="该签署用户在签署时使用电子印章编号")
	private String sealId;

	public Float getX() {
		return x;
	}

	public void setX(Float x) {
		this.x = x;
	}

	public Float getY() {
		return y;
	}

	public void setY(Float y) {
		this.y = y;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public String getSealId() {
		return sealId;
	}

	public void setSealId(String sealId) {
		this.sealId = sealId;
	}

}
