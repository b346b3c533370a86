/*
 * Bundles an organization with its grading-management entries and extension parameters so they
 * travel in one request or response. Validation requires org to be present, and @Valid also
 * applies OrgVO's non-blank name and code rules. The two lists may be null or empty, and their
 * elements are not validated because neither list is marked @Valid.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;

/**
 * 组织详细信息：组织、分级管理和扩展参数
 */
public class OrgMoreInfoVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 组织
     */
    @Valid
    @NotNull(message = "组织不能为空")
    protected OrgVO org;

    /**
     * 组织的分级管理
     */
    protected List<OrgAuthVO> orgAuths;

    /**
     * 组织的扩展参数
     */
    protected List<OrgParamVO> orgParams;

    public OrgVO getOrg() {
        return org;
    }

    public void setOrg(OrgVO org) {
        this.org = org;
    }

    public List<OrgAuthVO> getOrgAuths() {
        return orgAuths;
    }

    public void setOrgAuths(List<OrgAuthVO> orgAuths) {
        this.orgAuths = orgAuths;
    }

    public List<OrgParamVO> getOrgParams() {
        return orgParams;
    }

    public void setOrgParams(List<OrgParamVO> orgParams) {
        this.orgParams = orgParams;
    }
}
