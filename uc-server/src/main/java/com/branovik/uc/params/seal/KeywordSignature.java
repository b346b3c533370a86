/*
 * One keyword-anchored signature: the text to find, the seal to stamp there, and two integer
 * settings.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

/**
 * 
 *  关键字签名参数
 */
public class KeywordSignature {

	@ApiModelProperty(name = "keyWord", notes="签章关键字字段：默认页面查找到第一个关键字")
	private String keyWord;

	@ApiModelProperty(name = "sealId", notes="该签署用户在签署时使用电子印章编号")
	private String sealId;
	
	/**
	 * Primitive int, so an omitted localType reads as 0 and cannot be told apart from an explicit
	 * 0.
	 */
	@ApiModelProperty(name = "localType", notes="签署类型")
	private int localType;

	/**
	 * The same default of 0 applies here, and this class sets no range, so negative values are
	 * kept as given.
	 */
	@ApiModelProperty(name = "keyWordIndex", notes="关键字索引")
	private int keyWordIndex;

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getSealId() {
		return sealId;
	}

	public void setSealId(String sealId) {
		this.sealId = sealId;
	}

	public int getLocalType() {
		return localType;
	}

	public void setLocalType(int localType) {
		this.localType = localType;
	}

	public int getKeyWordIndex() {
		return keyWordIndex;
	}

	public void setKeyWordIndex(int keyWordIndex) {
		this.keyWordIndex = keyWordIndex;
	}

}
