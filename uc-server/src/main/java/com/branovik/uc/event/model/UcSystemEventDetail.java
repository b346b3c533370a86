/*
 * Maps one row of uc_system_event_detail with MyBatis-Plus annotations. It carries the id, tenant,
 * rev and created/updated-by-name columns shared by the other event models, plus a system event id
 * and an event name. It holds data only, with accessors and a toString of all seven columns.
 */
package com.branovik.uc.event.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：事件通知明细 UC_SYSTEM_EVENT_DETAIL Model对象
 * </pre>
 */
@TableName("uc_system_event_detail")
public class UcSystemEventDetail extends AutoFillModel<UcSystemEventDetail>{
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
	 * SYSTEM_EVENT_ID_
	 */
	@TableField("SYSTEM_EVENT_ID_")
	protected String systemEventId;
	/**
	 * EVENT_NAME_
	 */
	@TableField("EVENT_NAME_")
	protected String eventName;

	/**
	 * Empty constructor; every field starts as null.
	 */
	public UcSystemEventDetail(){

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

	/**
	 * systemEventId is a plain String of the same type as UcSystemEvent's id, with no annotation
	 * here that ties it to another table.
	 */
	public void setSystemEventId(String systemEventId) {
		this.systemEventId = systemEventId;
	}

	public String getSystemEventId() {
		return systemEventId;
	}

	/**
	 * The event name is stored as given; nothing here checks it against the name on any
	 * UcSystemEvent.
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

	@Override
	public String toString() {
		// Appends the seven columns in declaration order, so a field added later needs its own
		// append to be printed.
		return new ToStringBuilder(this)
		.append("id",id)
		.append("tenantId",tenantId)
		.append("rev",rev)
		.append("createdByName",createdByName)
		.append("updatedByName",updatedByName)
		.append("systemEventId",systemEventId)
		.append("eventName",eventName)
		.toString();
	}
}
