/*
 * Maps one row of the uc_area administrative-division table to an object that MyBatis-Plus
 * persists through the column names in @TableId and @TableField, and that Jackson serializes under
 * the keys fixed by @JsonProperty. Rows form a tree: pid holds the parent row's id and deep holds
 * the level, so a region's children are the rows whose pid equals its id. Every column is kept as
 * a String, including the level and the codes.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：UC_AREA实体类定义
 * </pre>
 */
@ApiModel(value ="UcArea对象", description ="行政区划表（省市县三级）")
@TableName("uc_area")
public class UcArea extends BaseModel<UcArea> {

   /**
    * Fixed serialization version for the serializable base type; changing it makes copies
    * serialized with the old value unreadable.
    */
   private static final long serialVersionUID = 1L;

   /** 主键 ID_ */
    @ApiModelProperty("主键")
    @TableId(value = "ID_")
    @JsonProperty("id")
    private String id;

    /** 编码 CODE_ */
    @ApiModelProperty("编码")
    @TableField(value = "CODE_")
    @JsonProperty("code")
    private String code;

    /** 上级ID，最顶层省级的父id为0 PID_ */
    @ApiModelProperty("上级ID，最顶层省级的父id为0")
    @TableField(value = "PID_")
    @JsonProperty("pid")
    private String pid;

    /** 层级，0：省 1：市 2：县 3：街道/镇 4:乡/居委 DEEP_ */
    @ApiModelProperty("层级，0：省 1：市 2：县 3：街道/镇 4:乡/居委")
    @TableField(value = "DEEP_")
    @JsonProperty("deep")
    private String deep;

    /** 简称 PINYIN_ */
    @ApiModelProperty("简称")
    @TableField(value = "PINYIN_")
    @JsonProperty("pinyin")
    private String pinyin;

    /** 行政区划代码 EXT_CODE_ */
    @ApiModelProperty("行政区划代码")
    @TableField(value = "EXT_CODE_")
    @JsonProperty("extCode")
    private String extCode;

    /** 行政区划名称 EXT_NAME_ */
    @ApiModelProperty("行政区划名称")
    @TableField(value = "EXT_NAME_")
    @JsonProperty("extName")
    private String extName;

    /** 邮政编码 POSTCODE_ */
    @ApiModelProperty("邮政编码")
    @TableField(value = "POSTCODE_")
    @JsonProperty("postcode")
    private String postcode;

    public String getId() {
        return id;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }

    /**
     * A province row returns the string "0" here, not null, so code that walks up the tree should
     * stop on that value.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid){
        this.pid = pid;
    }

    /**
     * The level comes back as text, so compare it with "1" rather than the number 1; a city row
     * returns "1".
     */
    public String getDeep() {
        return deep;
    }

    public void setDeep(String deep){
        this.deep = deep;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin){
        this.pinyin = pinyin;
    }

    public String getExtCode() {
        return extCode;
    }

    public void setExtCode(String extCode){
        this.extCode = extCode;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName){
        this.extName = extName;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode){
        this.postcode = postcode;
    }

    @Override
    protected Serializable pkVal() {
        return null;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order and prints "null" for any unset one, e.g.
        // "UcArea{id=..., code=null, ...}".
        return "UcArea{" +
            "id=" + id +
            ", code=" + code +
            ", pid=" + pid +
            ", deep=" + deep +
            ", pinyin=" + pinyin +
            ", extCode=" + extCode +
            ", extName=" + extName +
            ", postcode=" + postcode +
            "}";
    }
}
