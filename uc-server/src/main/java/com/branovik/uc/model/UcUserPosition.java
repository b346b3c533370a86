/*
 * Links a user to a position as one row of UC_USER_POSITION, storing the user id and position id
 * under an id generated on insert. Position name and code travel alongside for display but are not
 * columns, so they hold values only when a query or caller sets them.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre> 
 * 描述：UC_USER_POSITION实体类定义
 * </pre>
 */
@ApiModel(value="UcUserPosition对象",description="用户职位管理")
@TableName("UC_USER_POSITION")
public class UcUserPosition extends UcBaseModel<UcUserPosition>
{
    private static final long serialVersionUID = 1L;

      /**
       * ASSIGN_ID lets MyBatis-Plus generate this id on insert while it is null; a preset id is
       * kept.
       */
      @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    /** 职位id POSITION_ID_ */
    @ApiModelProperty("职位id")
    @TableField(value="POSITION_ID_")
    @JsonProperty("positionId")
    private String positionId;

    /** 用户Id USER_ID_ */
    @ApiModelProperty("用户Id")
    @TableField(value="USER_ID_")
    @JsonProperty("userId")
    private String userId;
    
   
    /**职位名称*/
    @TableField(exist = false)
    @ApiModelProperty(name="positionName",notes="职位名称")
    protected String positionName;
    
    /**职位别名*/
    @TableField(exist = false)
	@ApiModelProperty(name="positionCode",notes="职位别名")
    protected String positionCode;
    
    
    
	/**
	 * positionName and positionCode are exist = false and protected, so writes to the table skip
	 * them and subclasses can reach them directly; a select on this table alone leaves both null.
	 */
	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	
	
	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

    public void setId(String id) 
    {
        this.id = id;
    }

    public String getId() 
    {
        return this.id;
    }
    public void setPositionId(String positionId) 
    {
        this.positionId = positionId;
    }

    public String getPositionId() 
    {
        return this.positionId;
    }
    public void setUserId(String userId) 
    {
        this.userId = userId;
    }

    public String getUserId() 
    {
        return this.userId;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Only the persisted columns appear; position name and code are omitted even when set.
        return "UcUserPosition{" +
            "id=" + id +
            ", positionId=" + positionId +
            ", userId=" + userId +
        "}";
    }
}
