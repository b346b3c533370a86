/*
 * Page and x/y position where a seal is placed on a document. All three are boxed, so an unset
 * value is null rather than 0.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

/**
 * 
 *  签章坐标
 *
 */
public class CoordinatePosition {

	/**
	 * Counting from 1 means the first page is 1, not 0.
	 */
	@ApiModelProperty(name = "page", notes="文件页码，从1开始。")
	private Integer page;

	@ApiModelProperty(name = "x", notes="x轴坐标")
	private Float x;

	@ApiModelProperty(name = "y", notes="y轴坐标")
	private Float y;

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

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
}
