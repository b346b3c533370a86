/*
 * Pairs a pushed dispatch type with the entity built from the pushed data, so one return value
 * carries both what to do and what to do it to.
 */
package com.branovik.uc.params.push;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述： mdm推送转换对象
 * </pre>
 *
 */
@ApiModel("返回转换对象")
public class PushTransObject<E> implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(name = "disType",notes = "分发类型：CREATE:创建；UPDATE:修改；FREEZE:冻结；UNFREZZ: 活动；")
	String disType;
	
	@ApiModelProperty(name = "value",notes = "转换数据")
	E value;

	/**
	 * The push service builds one of these per push, from the disType it read and the entity it
	 * loaded or created. No check is made on disType.
	 */
	public PushTransObject(String disType, E value) {
		super();
		this.disType = disType;
		this.value = value;
	}

	public String getDisType() {
		return disType;
	}

	public void setDisType(String disType) {
		this.disType = disType;
	}

	public E getValue() {
		return value;
	}

	public void setValue(E value) {
		this.value = value;
	}

}
