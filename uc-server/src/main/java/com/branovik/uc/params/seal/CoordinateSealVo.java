/*
 * Request body for coordinate-based sealing: one account and a list of files, each carrying its
 * own seal and positions.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 
 *  坐标签章参数
 *
 */
public class CoordinateSealVo {

	@ApiModelProperty(name = "accountId", notes="用户Id")
	@NotBlank(message = "用户唯一标识[accountId]不能为空！")
	private String accountId;

	/**
	 * Unconstrained, so it may arrive null or empty, and its entries are CoordinateUploadFile
	 * objects, not bare ids.
	 */
	@ApiModelProperty(name = "uploadFileIds", notes="签章文件列表")
	private List<CoordinateUploadFile> uploadFileIds;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public List<CoordinateUploadFile> getUploadFileIds() {
		return uploadFileIds;
	}

	public void setUploadFileIds(List<CoordinateUploadFile> uploadFileIds) {
		this.uploadFileIds = uploadFileIds;
	}

}
