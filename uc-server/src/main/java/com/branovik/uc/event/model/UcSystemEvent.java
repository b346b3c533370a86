/*
 * Maps one row of the uc_system_event table through MyBatis-Plus annotations. The class names the
 * table, @TableId marks ID_ as the key, and each @TableField binds a field to its column. Apart
 * from plain accessors and a toString that prints every column, getDefault builds a new, partly
 * filled row for a system code. That row gets a snowflake id, zero retries and a retry flag of
 * "1", plus the system's name when the bus-system table has a matching row.
 */
package com.branovik.uc.event.model;

import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;
import com.branovik.uc.event.manager.WsBusSystemManager;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：事件通知 UC_SYSTEM_EVENT Model对象
 * </pre>
 */
@TableName("uc_system_event")
public class UcSystemEvent extends AutoFillModel<UcSystemEvent> {
	private static final long serialVersionUID = 1L;

	/**
	 * ID_
	 */
	@TableId("ID_")
	protected String id;
	/**
	 * TENANT_ID_
	 */
	@TableField("TENANT_ID_")
	protected String tenantId;
	/**
	 * REV_
	 */
	@TableField("REV_")
	protected Integer rev;
	/**
	 * CREATED_BY_NAME_
	 */
	@TableField("CREATED_BY_NAME_")
	protected String createdByName;
	/**
	 * UPDATED_BY_NAME_
	 */
	@TableField("UPDATED_BY_NAME_")
	protected String updatedByName;
	/**
	 * EVENT_NAME_
	 */
	@TableField("EVENT_NAME_")
	protected String eventName;
	/**
	 * CALLBACK_URL_
	 */
	@TableField("CALLBACK_URL_")
	protected String callbackUrl;
	/**
	 * SYSTEM_CODE_
	 */
	@TableField("SYSTEM_CODE_")
	protected String systemCode;
	/**
	 * SYSTEM_NAME_
	 */
	@TableField("SYSTEM_NAME_")
	protected String systemName;
	/**
	 * REMARK_
	 */
	@TableField("REMARK_")
	protected String remark;
	/**
	 * IS_RETRY_
	 */
	@TableField("IS_RETRY_")
	protected String isRetry;
	/**
	 * RETRY_COUNT_
	 */
	@TableField("RETRY_COUNT_")
	protected Integer retryCount;
	/**
	 * RETRY_INTERVAL_
	 */
	@TableField("RETRY_INTERVAL_")
	protected Long retryInterval;
	/**
	 * IS_ENABLE_
	 */
	@TableField("IS_ENABLE_")
	protected Short isEnable;

	/**
	 * Empty constructor, so every field starts as null until a setter or the mapper fills it.
	 */
	public UcSystemEvent(){
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setRev(Integer rev) {
		this.rev = rev;
	}

	public Integer getRev() {
		return rev;
	}

	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	public String getCreatedByName() {
		return createdByName;
	}

	public void setUpdatedByName(String updatedByName) {
		this.updatedByName = updatedByName;
	}

	public String getUpdatedByName() {
		return updatedByName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * The retry flag is kept as a String column rather than a boolean or number, and getDefault
	 * writes the string "1" into it.
	 */
	public void setIsRetry(String isRetry) {
		this.isRetry = isRetry;
	}

	public String getIsRetry() {
		return isRetry;
	}

	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public Integer getRetryCount() {
		return retryCount;
	}

	/**
	 * getDefault never sets the retry interval, so a defaulted event has a null interval until a
	 * caller supplies one.
	 */
	public void setRetryInterval(Long retryInterval) {
		this.retryInterval = retryInterval;
	}

	public Long getRetryInterval() {
		return retryInterval;
	}

	/**
	 * isEnable is a Short, unlike the String retry flag, and getDefault leaves it null.
	 */
	public void setIsEnable(Short isEnable) {
		this.isEnable = isEnable;
	}

	public Short getIsEnable() {
		return isEnable;
	}

	/**
	 * Builds and returns a fresh object and reads nothing from this one, so it can be called on
	 * any instance, even an empty one. It fills only id, systemCode, systemName, isRetry and
	 * retryCount. eventName, callbackUrl, retryInterval, isEnable, remark, rev and tenantId stay
	 * null for the caller to set.
	 */
	public UcSystemEvent getDefault(String systemCode) {
		UcSystemEvent ucSystemEvent = new UcSystemEvent();
		// Each call takes a new Hutool snowflake id as a string, so two calls with the same system
		// code still give rows with distinct keys.
		ucSystemEvent.setId(IdUtil.getSnowflakeNextIdStr());
		ucSystemEvent.setSystemCode(systemCode);
		// The manager is looked up through AppUtil.getBean at call time, so this method can only
		// run once that lookup can supply a WsBusSystemManager.
		WsBusSystemManager wsBusSystemManager = AppUtil.getBean(WsBusSystemManager.class);
		// Queries for the bus system whose systemCode equals the given code, using a method
		// reference to name the column.
		WsBusSystem busSystem = wsBusSystemManager.getOne(Wrappers.lambdaQuery(WsBusSystem.class).eq(WsBusSystem::getSystemCode, systemCode));
		// With no matching bus system, systemName stays null and the rest of the default is still
		// returned.
		if (BeanUtil.isNotEmpty(busSystem)) {
			ucSystemEvent.setSystemName(busSystem.getSystemName());
		}
		ucSystemEvent.setIsRetry("1");
		// retryCount starts at 0, the same start value UcSystemEventTask.getDefault uses.
		ucSystemEvent.setRetryCount(0);

		return ucSystemEvent;
	}

	@Override
	public String toString() {
		// Lists all fourteen columns by name, so a column added later needs its own append here to
		// appear in the output.
		return new ToStringBuilder(this)
		.append("id",id)
		.append("tenantId",tenantId)
		.append("rev",rev)
		.append("createdByName",createdByName)
		.append("updatedByName",updatedByName)
		.append("eventName",eventName)
		.append("callbackUrl",callbackUrl)
		.append("systemCode",systemCode)
		.append("systemName",systemName)
		.append("remark",remark)
		.append("isRetry",isRetry)
		.append("retryCount",retryCount)
		.append("retryInterval",retryInterval)
		.append("isEnable",isEnable)
		.toString();
	}
}
