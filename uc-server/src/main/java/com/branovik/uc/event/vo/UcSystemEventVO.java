/*
 * Carries one application-system event listening configuration as a plain mutable bean: which
 * system and event it covers, the callback URL, a remark, whether failed calls are retried, the
 * retry count and interval, and an enable flag. Getters and setters only store and return their
 * fields, so calls can come in any order and no validation runs. Its system, event, callback and
 * retry fields share names with the task VO, whose systemEventId refers to a record of this kind.
 * toString renders the fields for logging.
 */
package com.branovik.uc.event.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：应用系统事件监听配置VO对象
 * </pre>
 */
@Schema(name = "应用系统事件监听配置VO对象", description = "应用系统事件监听配置前端控制器对接实体")
public class UcSystemEventVO extends BaseVO {
	
	/**
	 * As in the task VO, the fixed 1L means field changes do not change the serialization
	 * identity.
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
	* 更新时间
	*/
	@Schema(description = "更新时间")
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
	* 备注
	*/
	@Schema(description = "备注")
	protected String remark;
	
	/**
	* 是否失败重试
	*/
	@Schema(description = "是否失败重试")
	protected String isRetry;
	
	/**
	* 重试次数
	*/
	@Schema(description = "重试次数")
	protected  Integer retryCount;
	
	/**
	* 重试间隔时间秒
	*/
	@Schema(description = "重试间隔时间秒")
	protected  Long retryInterval;
	
	/**
	* 状态（是否可用）,IsEnable字典
	*/
	@Schema(description = "状态（是否可用）,IsEnable字典")
	protected  Short isEnable;
	
	
	/**
	 * Stored as given with no format or null check; the same holds for every setter in this class.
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
	public void setEventName(String eventName) 
	{
		this.eventName = eventName;
	}
	
	public String getEventName() 
	{
		return eventName;
	}
	/**
	 * The callback address is kept as a plain String; it is not parsed or checked as a URL here.
	 */
	public void setCallbackUrl(String callbackUrl) 
	{
		this.callbackUrl = callbackUrl;
	}
	
	public String getCallbackUrl() 
	{
		return callbackUrl;
	}
	/**
	 * Nothing here ties systemCode to systemName, so the two can drift apart if only one is set.
	 */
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
	/**
	 * Free-text note with no length limit applied in this class.
	 */
	public void setRemark(String remark) 
	{
		this.remark = remark;
	}
	
	public String getRemark() 
	{
		return remark;
	}
	/**
	 * A String flag, unlike isEnable, which is a Short; neither is parsed here. retryCount and
	 * retryInterval are kept even when this flag says no retry, so readers of those values must
	 * check the flag first.
	 */
	public void setIsRetry(String isRetry) 
	{
		this.isRetry = isRetry;
	}
	
	public String getIsRetry() 
	{
		return isRetry;
	}
	/**
	 * Accepts any Integer, null or negative included; turning it into actual retry attempts
	 * happens outside this bean.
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
	 * The interval is in seconds per its field comment; the class applies no minimum, so 0 or null
	 * pass through unchanged.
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
	 * Holds a code from the IsEnable dictionary; any Short or null is accepted, and mapping the
	 * code to enabled or disabled is left to callers.
	 */
	public void setIsEnable(Short isEnable) 
	{
		this.isEnable = isEnable;
	}
	
	public Short getIsEnable() 
	{
		return isEnable;
	}
	/**
	 * Emits the 20 fields declared here in the order of the appends below. No superclass output is
	 * appended, so fields inherited from BaseVO are left out.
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
