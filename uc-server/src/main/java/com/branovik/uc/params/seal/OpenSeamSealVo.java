/*
 * Request body for coordinate-placed sealing of one document: the user, the document's name, path
 * and site, a title, and a list of OpenSeamSignature entries that each give a page, an x/y
 * position and a seal. Its fields match KeywordSealVo one for one, except that the signature list
 * uses explicit coordinates.
 */
package com.branovik.uc.params.seal;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class OpenSeamSealVo {

	/**
	 * Boxed, so an absent timestamp is null, and no constraint in this class sets or requires it.
	 */
	@ApiModelProperty(name = "timestamp", notes="时间戳。取当前时间的毫秒数")
	private Long timestamp;

	@ApiModelProperty(name = "documentName", notes="文件名称")
	private String documentName;

	@ApiModelProperty(name = "documentPath", notes="文件系统地址的相对路径")
	private String documentPath;

	@ApiModelProperty(name = "siteId", notes="分配各个业务系统的id")
	private String siteId;

	@ApiModelProperty(name = "outUserId", notes="用章人Id")
	private String outUserId;
	
	@ApiModelProperty(name = "title", notes="为文档设置的标题。对接业务系统可通过该参数为每个文档设置不同的标题，以便后续对文档进行检索。")
	private String title;
	
	/**
	 * Each entry can name a different seal and page, so one request can place several stamps; the
	 * list is not validated here and may be null.
	 */
	@ApiModelProperty(name = "signatoriesList", notes="多个签章信息")
	private List<OpenSeamSignature> signatoriesList;

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getDocumentPath() {
		return documentPath;
	}

	public void setDocumentPath(String documentPath) {
		this.documentPath = documentPath;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getOutUserId() {
		return outUserId;
	}

	public void setOutUserId(String outUserId) {
		this.outUserId = outUserId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<OpenSeamSignature> getSignatoriesList() {
		return signatoriesList;
	}

	public void setSignatoriesList(List<OpenSeamSignature> signatoriesList) {
		this.signatoriesList = signatoriesList;
	}

}
