/*
 * Carries one dimension record, the value that OrgVO.demId and OrgTreeQueryVo.demId refer to. When
 * the object is validated, the name and code must be non-blank; the id, default flag and
 * description are unconstrained.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.constraints.NotBlank;

/**
 * 维度视图对象
 */
public class OrgDemensionVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 维度名称
     */
    @NotBlank(message = "维度名称不能为空")
    protected String demName;

    /**
     * 维度代码
     */
    @NotBlank(message = "维度代码不能为空")
    protected String code;

    /**
     * 是否默认(1:默认,0:非默认)
     */
    protected Integer isDefault;

    /**
     * 描述
     */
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

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * This is an Integer, so null is possible and differs from 0. Callers testing for the default
     * dimension should compare against 1 rather than assume a value is set.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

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
