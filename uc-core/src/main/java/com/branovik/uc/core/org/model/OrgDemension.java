/*
 * Maps one row of uc_demension through MyBatis-Plus: a dimension with a name, code, default flag
 * and description, behind plain accessors with no validation.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 维度
 */
@TableName("uc_demension")
public class OrgDemension extends AutoFillModel<OrgDemension> {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 维度名称
     */
    @TableField("DEM_NAME_")
    protected String demName;

    /**
     * 维度编码
     */
    @TableField("CODE_")
    protected String code;

    /**
     * 是否默认(1:默认,0:非默认)
     */
    @TableField("IS_DEFAULT_")
    protected Integer isDefault;

    /**
     * 描述
     */
    @TableField("DEM_DESC_")
    protected String demDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemName() {
        return demName;
    }

    public void setDemName(String demName) {
        this.demName = demName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Stored as given; this class enforces no uniqueness on the code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    /**
     * Integer, so null is possible besides 1 and 0; nothing here restricts the value or keeps only
     * one dimension marked as default.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getDemDesc() {
        return demDesc;
    }

    public void setDemDesc(String demDesc) {
        this.demDesc = demDesc;
    }
}
