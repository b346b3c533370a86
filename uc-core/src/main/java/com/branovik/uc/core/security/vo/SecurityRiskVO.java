/*
 * Carries the security center's two risk counts; each is the size of the matching user list.
 */
package com.branovik.uc.core.security.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

/**
 * 安全风险
 */
@Schema(name = "安全风险")
public class SecurityRiskVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Set by getSecurityRisk from the abnormal-account list size, so it is never null there.
     */
    @Schema(description = "异常登录账号数")
    private Integer abnormalAccountCount;

    /**
     * Set from the weak-password list size; an account with no user row is not counted.
     */
    @Schema(description = "弱密码账号数")
    private Integer passwordLevelLowAccountCount;

    public Integer getAbnormalAccountCount() {
        return abnormalAccountCount;
    }

    public void setAbnormalAccountCount(Integer abnormalAccountCount) {
        this.abnormalAccountCount = abnormalAccountCount;
    }

    public Integer getPasswordLevelLowAccountCount() {
        return passwordLevelLowAccountCount;
    }

    public void setPasswordLevelLowAccountCount(Integer passwordLevelLowAccountCount) {
        this.passwordLevelLowAccountCount = passwordLevelLowAccountCount;
    }
}
