/*
 * Response holder pairing one UnitVo with a paged list of DepartMentVo entries; it only stores and
 * returns the two references.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.domain.page.PageList;

import io.swagger.annotations.ApiModelProperty;

public class UnitDetailVo {

    /**
     * 单位信息
     */
    @ApiModelProperty(name = "unitVo", notes = "单位信息对象")
    private UnitVo unitVo;

    /**
     * 部门列表
     */
    @ApiModelProperty(name = "departMentVoPageList", notes = "部门列表对象")
    private PageList<DepartMentVo> departMentVoPageList;

    public UnitVo getUnitVo() {
        return unitVo;
    }

    public void setUnitVo(UnitVo unitVo) {
        this.unitVo = unitVo;
    }

    public PageList<DepartMentVo> getDepartMentVoPageList() {
        return departMentVoPageList;
    }

    /**
     * The page reference is stored as given, without a copy, so later changes to that PageList are
     * visible through this object.
     */
    public void setDepartMentVoPageList(PageList<DepartMentVo> departMentVoPageList) {
        this.departMentVoPageList = departMentVoPageList;
    }
}
