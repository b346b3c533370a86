/*
 * Request to verify an already-signed document for a user; both fields are required and must be
 * non-blank when Bean Validation runs.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

public class VerifySealVo {

	@ApiModelProperty(name = "xTifUuid", notes="用户唯一标识")
	@NotBlank(message = "用户唯一标识[xTifUuid]不能为空！")
	private String xTifUuid;

	/**
	 * The two constraints are checked independently, so each blank field yields its own message.
	 */
	@ApiModelProperty(name = "documentId", notes="已签署的文件编号")
	@NotBlank(message = "文件编号[documentId]不能为空！")
	private String documentId;

	public String getxTifUuid() {
		return xTifUuid;
	}

	public void setxTifUuid(String xTifUuid) {
		this.xTifUuid = xTifUuid;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

}
