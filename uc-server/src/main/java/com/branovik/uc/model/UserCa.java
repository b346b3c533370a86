/*
 * Records the binding of a user to a CA certificate as one row of uc_user_ca: the certificate's
 * bound value, its subject and the time of binding. MyBatis-Plus maps the fields through their
 * column annotations, and the same fields carry JAXB annotations that bind them as XML attributes.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre> 
 * 描述：UC_USER_CA实体类定义
 * </pre>
 */
@TableName("uc_user_ca")
@ApiModel(value="UserCa", description = "用户CA认证")
public class UserCa extends BaseModel<UserCa>
{
    private static final long serialVersionUID = 1L;

    /** 主键 ID_ */
    @XmlTransient
    @TableId("ID_")
    @ApiModelProperty("主键")
    protected String id;
    
    /** 用户ID USER_ID_ */
    @XmlAttribute(name="userId")
    @TableField("USER_ID_")
    @ApiModelProperty("用户ID")
    protected String userId;
    
    /** 证书绑定值 CERT_NO_ */
    @XmlAttribute(name="certNo")
    @TableField("CERT_NO_")
    @ApiModelProperty("证书绑定值")
    protected String certNo;
    
    /** 证书主体 SUBJECT_CN_ */
    @XmlAttribute(name="subjectCn")
    @TableField("SUBJECT_CN_")
    @ApiModelProperty("证书主体")
    protected String subjectCn;
    
    /** 绑定时间 BIND_TIME_ */
    @XmlAttribute(name="bindTime")
    @TableField("BIND_TIME_")
    @ApiModelProperty("绑定时间")
    protected LocalDateTime bindTime;

    
    public void setId(String id) 
    {
        this.id = id;
    }

    public String getId() 
    {
        return this.id;
    }
    public void setUserId(String userId) 
    {
        this.userId = userId;
    }

    public String getUserId() 
    {
        return this.userId;
    }
    public void setCertNo(String certNo) 
    {
        this.certNo = certNo;
    }

    public String getCertNo() 
    {
        return this.certNo;
    }
    public void setSubjectCn(String subjectCn) 
    {
        this.subjectCn = subjectCn;
    }

    public String getSubjectCn() 
    {
        return this.subjectCn;
    }
    /**
     * bindTime is bound as the XML attribute bindTime and stored exactly as given, since no fill
     * setting supplies it.
     */
    public void setBindTime(LocalDateTime bindTime) 
    {
        this.bindTime = bindTime;
    }

    public LocalDateTime getBindTime() 
    {
        return this.bindTime;
    }

    @Override
    public String toString() {
        // Uses commons-lang ToStringBuilder in its default style, which prints the class name and
        // identity hash and then the five fields in brackets, e.g.
        // com.branovik.uc.model.UserCa@1b6d3586[id=1,userId=2,certNo=...,subjectCn=...,bindTime=...].
        return new ToStringBuilder(this).
        append("id", id).
        append("userId", userId).
        append("certNo", certNo).
        append("subjectCn", subjectCn).
        append("bindTime", bindTime).
        toString();
    }

}
