/*
 * Carries one subscription-event task as a plain mutable bean: the target system, the event name,
 * the callback URL, the raw payload bytes, the retry bookkeeping and a status string. Every setter
 * overwrites its field and every getter returns it, so calls can come in any order and no field
 * depends on another. systemEventId ties the task to an event configuration record, and several
 * fields share names with UcSystemEventVO. toString renders the fields for logging; no other logic
 * runs here.
 */
package com.branovik.uc.event.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：订阅事件任务表VO对象
 * </pre>
 */
@Schema(name = "订阅事件任务表VO对象", description = "订阅事件任务表前端控制器对接实体")
public class UcSystemEventTaskVO extends BaseVO {
	
	/**
	 * Fixed at 1L, so Java serialization will not flag a field change by itself; serialized copies
	 * stay readable only while the declared fields keep matching.
	 */
	private static final  long serialVersionUID =  1L;
	/**
	* 主键
	*/
	@Schema(description = "主键")
	protected String id;
	
	/**
	* 租户号
	*/
	@Schema(description = "租户号")
	protected String tenantId;
	
	/**
	* 乐观锁
	*/
	@Schema(description = "乐观锁")
	protected  Integer rev;
	
	/**
	* 创建人
	*/
	@Schema(description = "创建人")
	protected String createdBy;
	
	/**
	* 创建时间
	*/
	@Schema(description = "创建时间")
	protected java.time.LocalDateTime createdTime;
	
	/**
	* 更新人
	*/
	@Schema(description = "更新人")
	protected String updatedBy;
	
	/**
	* 更新时间(最后重试时间)
	*/
	@Schema(description = "更新时间(最后重试时间)")
	protected java.time.LocalDateTime updatedTime;
	
	/**
	* 更新人组织ID
	*/
	@Schema(description = "更新人组织ID")
	protected String updatedByOrgId;
	
	/**
	* 创建人组织ID
	*/
	@Schema(description = "创建人组织ID")
	protected String createdByOrgId;
	
	/**
	* 创建人名称
	*/
	@Schema(description = "创建人名称")
	protected String createdByName;
	
	/**
	* 更新人名称
	*/
	@Schema(description = "更新人名称")
	protected String updatedByName;
	
	/**
	* uc_webhooks主键
	*/
	@Schema(description = "uc_webhooks主键")
	protected String systemEventId;
	
	/**
	* 应用系统编码
	*/
	@Schema(description = "应用系统编码")
	protected String systemCode;
	
	/**
	* 应用系统名称
	*/
	@Schema(description = "应用系统名称")
	protected String systemName;
	
	/**
	* 事件名称
	*/
	@Schema(description = "事件名称")
	protected String eventName;
	
	/**
	* 回调地址
	*/
	@Schema(description = "回调地址")
	protected String callbackUrl;
	
	/**
	* 重试次数
	*/
	@Schema(description = "重试次数")
	protected  Integer retryCount;
	
	/**
	* 重试间隔时间秒,RETRY_INTERVAL_*倍数
	*/
	@Schema(description = "重试间隔时间秒,RETRY_INTERVAL_*倍数")
	protected  Long retryInterval;
	
	/**
	* 参数
	*/
	@Schema(description = "参数")
	protected byte[] params;
	
	/**
	* 完成时间
	*/
	@Schema(description = "完成时间")
	protected java.time.LocalDateTime finishTime;
	
	/**
	* 下次重试时间
	*/
	@Schema(description = "下次重试时间")
	protected java.time.LocalDateTime nextRetryTime;
	
	/**
	* 消息id
	*/
	@Schema(description = "消息id")
	protected String msgId;
	
	/**
	* 待处理(pending)、 成功（success）、失败(fail)
	*/
	@Schema(description = "待处理(pending)、 成功（success）、失败(fail)")
	protected String status;
	
	
	/**
	 * Nothing is checked here: the id, like every field in this class, is stored exactly as given,
	 * and null simply means "not set".
	 */
	public void setId(String id) 
	{
		this.id = id;
	}
	
	public String getId() 
	{
		return id;
	}
	public void setTenantId(String tenantId) 
	{
		this.tenantId = tenantId;
	}
	
	public String getTenantId() 
	{
		return tenantId;
	}
	/**
	 * Kept as a boxed Integer, so an unset version stays null instead of becoming 0; this class
	 * never increments it.
	 */
	public void setRev(Integer rev) 
	{
		this.rev = rev;
	}
	
	public Integer getRev() 
	{
		return rev;
	}
	public void setCreatedBy(String createdBy) 
	{
		this.createdBy = createdBy;
	}
	
	public String getCreatedBy() 
	{
		return createdBy;
	}
	public void setCreatedTime(java.time.LocalDateTime createdTime) 
	{
		this.createdTime = createdTime;
	}
	
	public java.time.LocalDateTime getCreatedTime() 
	{
		return createdTime;
	}
	public void setUpdatedBy(String updatedBy) 
	{
		this.updatedBy = updatedBy;
	}
	
	public String getUpdatedBy() 
	{
		return updatedBy;
	}
	/**
	 * Per its field comment this time also marks the last retry, but setting it does not touch
	 * nextRetryTime, so callers must keep the two in step themselves.
	 */
	public void setUpdatedTime(java.time.LocalDateTime updatedTime) 
	{
		this.updatedTime = updatedTime;
	}
	
	public java.time.LocalDateTime getUpdatedTime() 
	{
		return updatedTime;
	}
	public void setUpdatedByOrgId(String updatedByOrgId) 
	{
		this.updatedByOrgId = updatedByOrgId;
	}
	
	public String getUpdatedByOrgId() 
	{
		return updatedByOrgId;
	}
	public void setCreatedByOrgId(String createdByOrgId) 
	{
		this.createdByOrgId = createdByOrgId;
	}
	
	public String getCreatedByOrgId() 
	{
		return createdByOrgId;
	}
	public void setCreatedByName(String createdByName) 
	{
		this.createdByName = createdByName;
	}
	
	public String getCreatedByName() 
	{
		return createdByName;
	}
	public void setUpdatedByName(String updatedByName) 
	{
		this.updatedByName = updatedByName;
	}
	
	public String getUpdatedByName() 
	{
		return updatedByName;
	}
	/**
	 * Holds the primary key of the configuration record; nothing here checks that it agrees with
	 * the systemCode or eventName set on the same object.
	 */
	public void setSystemEventId(String systemEventId) 
	{
		this.systemEventId = systemEventId;
	}
	
	public String getSystemEventId() 
	{
		return systemEventId;
	}
	public void setSystemCode(String systemCode) 
	{
		this.systemCode = systemCode;
	}
	
	public String getSystemCode() 
	{
		return systemCode;
	}
	public void setSystemName(String systemName) 
	{
		this.systemName = systemName;
	}
	
	public String getSystemName() 
	{
		return systemName;
	}
	public void setEventName(String eventName) 
	{
		this.eventName = eventName;
	}
	
	public String getEventName() 
	{
		return eventName;
	}
	public void setCallbackUrl(String callbackUrl) 
	{
		this.callbackUrl = callbackUrl;
	}
	
	public String getCallbackUrl() 
	{
		return callbackUrl;
	}
	/**
	 * Any Integer is accepted, including null, zero or negatives; no upper bound or decrement is
	 * applied here.
	 */
	public void setRetryCount(Integer retryCount) 
	{
		this.retryCount = retryCount;
	}
	
	public Integer getRetryCount() 
	{
		return retryCount;
	}
	/**
	 * The interval is in seconds per the field comment; this class never derives nextRetryTime
	 * from it. For example, setting 60 leaves nextRetryTime unchanged until a caller sets it too.
	 */
	public void setRetryInterval(Long retryInterval) 
	{
		this.retryInterval = retryInterval;
	}
	
	public Long getRetryInterval() 
	{
		return retryInterval;
	}
	/**
	 * The array is stored by reference, not copied, so later writes to the caller's array show up
	 * through getParams and in toString.
	 */
	public void setParams(byte[] params) 
	{
		this.params = params;
	}
	
	/**
	 * Returns the held array instance itself, so a caller that modifies it changes this object's
	 * payload.
	 */
	public byte[] getParams() 
	{
		return params;
	}
	public void setFinishTime(java.time.LocalDateTime finishTime) 
	{
		this.finishTime = finishTime;
	}
	
	public java.time.LocalDateTime getFinishTime() 
	{
		return finishTime;
	}
	public void setNextRetryTime(java.time.LocalDateTime nextRetryTime) 
	{
		this.nextRetryTime = nextRetryTime;
	}
	
	public java.time.LocalDateTime getNextRetryTime() 
	{
		return nextRetryTime;
	}
	public void setMsgId(String msgId) 
	{
		this.msgId = msgId;
	}
	
	public String getMsgId() 
	{
		return msgId;
	}
	/**
	 * A free String: the values pending, success and fail named on the field are not enforced, so
	 * a typo or a change of case is kept as given.
	 */
	public void setStatus(String status) 
	{
		this.status = status;
	}
	
	public String getStatus() 
	{
		return status;
	}
	/**
	 * Emits the 23 fields declared here in the order of the appends below, callbackUrl and params
	 * included. No superclass output is appended, so fields inherited from BaseVO do not appear.
	 */
	@Override
	public String toString() {
	    return new ToStringBuilder(this)
		.append("id",id)
		.append("tenantId",tenantId)
		.append("rev",rev)
		.append("createdBy",createdBy)
		.append("createdTime",createdTime)
		.append("updatedBy",updatedBy)
		.append("updatedTime",updatedTime)
		.append("updatedByOrgId",updatedByOrgId)
		.append("createdByOrgId",createdByOrgId)
		.append("createdByName",createdByName)
		.append("updatedByName",updatedByName)
		.append("systemEventId",systemEventId)
		.append("systemCode",systemCode)
		.append("systemName",systemName)
		.append("eventName",eventName)
		.append("callbackUrl",callbackUrl)
		.append("retryCount",retryCount)
		.append("retryInterval",retryInterval)
		.append("params",params)
		.append("finishTime",finishTime)
		.append("nextRetryTime",nextRetryTime)
		.append("msgId",msgId)
		.append("status",status)
		.toString();
		}

}
