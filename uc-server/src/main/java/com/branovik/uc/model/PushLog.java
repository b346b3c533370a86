/*
 * Entity for rows of UC_PUSH_LOG, each holding one pushed master-data payload with its type,
 * outcome and retry state. The push controller logs requests under the DATA_TYPE constants. The
 * retry path reads content and dataType to replay the push, then writes status, tryTime and
 * exception back.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <pre>
 * 描述：UcPushLog 日志表 实体类
 * </pre>
 */
@TableName("UC_PUSH_LOG")
@ApiModel(value = "UcPushLog对象", description = "主数据推送日志")
public class PushLog extends BaseModel<PushLog> {

	private static final long serialVersionUID = 1L;

	/**
	 * These three values are the data types the push controller passes to buildLog and the cases
	 * switched on in reinvoke.
	 */
	public static final String DATA_TYPE_USER = "user";

	public static final String DATA_TYPE_ORG = "org";

	public static final String DATA_TYPE_JOB = "job";

	/**
	 * ASSIGN_ID lets MyBatis-Plus fill this on insert when it is unset; reinvoke looks the log up
	 * by this value.
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "ID_", type = IdType.ASSIGN_ID)
	private String id;

	/**
	 * Must equal one of the three constants exactly, since the match is case-sensitive; any other
	 * value makes a replay fail as an unknown type.
	 */
	@ApiModelProperty(value = "数据类型（user：用户数据；org：组织数据；job：职务数据）")
	@TableField(value = "DATA_TYPE_")
	private String dataType;

	/**
	 * The push controller passes the request's disType only when the push fails, and an empty
	 * string on success.
	 */
	@ApiModelProperty(value = "分发类型（CREATE:创建；UPDATE:修改；FREEZE:冻结UNFREZZ:活动）")
	@TableField(value = "DIS_TYPE_")
	private String disType;

	/**
	 * A replay parses this text back into a JsonNode, so it has to hold the request body as JSON.
	 */
	@ApiModelProperty(value = "内容")
	@TableField(value = "CONTENT_")
	private String content;

	/**
	 * Set to 1 after a successful retry and 0 after one that throws WorkFlowException.
	 */
	@ApiModelProperty(value = "状态")
	@TableField(value = "STATUS_")
	private Integer status;

	/**
	 * Raised by one per retry before the push runs, so failed retries are counted as well.
	 */
	@ApiModelProperty(value = "重试次数")
	@TableField(value = "TRY_TIME_")
	private Integer tryTime;

	@ApiModelProperty(value = "异常信息")
	@TableField(value = "EXCEPTION_")
	private String exception;

	@ApiModelProperty(value = "日志记录时间")
	@TableField(value = "LOG_TIME_")
	private LocalDateTime logTime;

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDisType() {
		return this.disType;
	}

	public void setDisType(String disType) {
		this.disType = disType;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getTryTime() {
		return this.tryTime;
	}

	public void setTryTime(Integer tryTime) {
		this.tryTime = tryTime;
	}

	public String getException() {
		return this.exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public LocalDateTime getLogTime() {
		return this.logTime;
	}

	public void setLogTime(LocalDateTime logTime) {
		this.logTime = logTime;
	}

	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	@Override
	public String toString() {
		return "UcPushLog{" +
			"id=" + id +
			", dataType=" + dataType +
			", disType=" + disType +
			", content=" + content +
			", status=" + status +
			", tryTime=" + tryTime +
			", exception=" + exception +
			", logTime=" + logTime +
		"}";
	}
}
