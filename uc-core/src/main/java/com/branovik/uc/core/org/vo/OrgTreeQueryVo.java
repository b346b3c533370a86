/*
 * Query input for loading an organization tree, either beneath a given parent or for a whole
 * dimension. Both fields are optional and unvalidated, and this class does not decide which takes
 * precedence when both are set.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 组织树查询条件：按上级组织或按维度
 */
public class OrgTreeQueryVo extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 维度id，为空时取默认维度
     */
    protected String demId;

    /**
     * 上级组织id，不为空时取该组织的下级组织树
     */
    protected String parentId;

    public String getDemId() {
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
