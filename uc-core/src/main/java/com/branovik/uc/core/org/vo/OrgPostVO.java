/*
 * Carries a post within an organization, with the owning organization's id and name, the related
 * job id and two flags. When validated, the post name and code must be non-blank; everything else,
 * including orgId, may be null.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.constraints.NotBlank;

/**
 * 岗位视图对象
 */
public class OrgPostVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 所属组织id
     */
    protected String orgId;

    /**
     * 所属组织名称
     */
    protected String orgName;

    /**
     * 岗位名称
     */
    @NotBlank(message = "岗位名称不能为空")
    protected String posName;

    /**
     * 岗位编码
     */
    @NotBlank(message = "岗位编码不能为空")
    protected String code;

    /**
     * 职务id
     */
    protected String relDefId;

    /**
     * 是否主岗位：1主岗位，0 非主岗位
     */
    protected Integer isCharge;

    /**
     * 是否在选择器显示：1 显示
     */
    protected String showStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * orgName is carried next to orgId for display and is not derived from it.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRelDefId() {
        return relDefId;
    }

    public void setRelDefId(String relDefId) {
        this.relDefId = relDefId;
    }

    /**
     * isCharge is an Integer while showStatus is a String, so the two flags are compared
     * differently: 1 versus "1". A null isCharge matches neither 1 nor 0.
     */
    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }
}
