/*
 * Describes one file in a coordinate seal request: the file reference, the seal to apply, a
 * document name and the list of positions where the seal goes.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CoordinateUploadFile {

	@ApiModelProperty(name = "uploadFileId", notes="待签章文件路径")
	private String uploadFileId;
	
	@ApiModelProperty(name = "sealId", notes="印章编号")
	private String sealId;
	
	@ApiModelProperty(name = "docName", notes="文档名称")
	private String docName;
	
	/**
	 * The getter and setter name this bean property position, while the documented name is
	 * coordinatePositionList; none of these fields is validated, so any of them may be null.
	 */
	@ApiModelProperty(name = "coordinatePositionList", notes="坐标列表")
	private List<CoordinatePosition> position;

	public String getUploadFileId() {
		return uploadFileId;
	}

	public void setUploadFileId(String uploadFileId) {
		this.uploadFileId = uploadFileId;
	}

	public String getSealId() {
		return sealId;
	}

	public void setSealId(String sealId) {
		this.sealId = sealId;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public List<CoordinatePosition> getPosition() {
		return position;
	}

	public void setPosition(List<CoordinatePosition> position) {
		this.position = position;
	}

}
