/*
 * Input to updateByUserId. userId and type carry NotBlank constraints, which take effect only when
 * the object is validated, while uniteUserId may be blank to remove the binding. saveUser builds
 * one directly in code.
 */
package com.branovik.uc.core.identityprovider.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.constraints.NotBlank;

/**
 * 按用户更新与外部平台用户的绑定：外部用户id为空时解除绑定
 */
public class UserUniteUpdateVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 用户id */
    @NotBlank(message = "用户id不能为空")
    protected String userId;

    /** 平台类型，同身份提供方类型 */
    @NotBlank(message = "平台类型不能为空")
    protected String type;

    /** 外部平台的用户id */
    protected String uniteUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniteUserId() {
        return uniteUserId;
    }

    public void setUniteUserId(String uniteUserId) {
        this.uniteUserId = uniteUserId;
    }
}
