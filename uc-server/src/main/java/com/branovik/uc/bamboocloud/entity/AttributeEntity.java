/*
 * Describes one pushed field by its type and name, plus whether it is required and whether it may
 * hold several values. Only the constructor sets these values.
 */
package com.branovik.uc.bamboocloud.entity;

/**
 * 推送字段信息：字段类型、名称、是否必填、是否多值
 */
public class AttributeEntity {
	private String type;
	private String name;
	private boolean required;
	private boolean multivalued;

	/**
	 * The two booleans are positional: required comes first, then multivalued, so swapped
	 * arguments still compile.
	 */
	public AttributeEntity(String type, String name, boolean required, boolean multivalued) {
		this.type = type;
		this.name = name;
		this.required = required;
		this.multivalued = multivalued;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isMultivalued() {
		return multivalued;
	}
}
