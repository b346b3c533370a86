/*
 * Request to mark or unmark one user as a charge person of one organization. isCharge is a
 * Boolean, so it can be true, false or null. No default is applied here, so a caller that treats
 * null as false must do so explicitly.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 设置组织负责人
 */
public class OrgSetChargeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 用户id
     */
    protected String userId;

    /**
     * 是否负责人
     */
    protected Boolean isCharge;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Boolean isCharge) {
        this.isCharge = isCharge;
    }
}
