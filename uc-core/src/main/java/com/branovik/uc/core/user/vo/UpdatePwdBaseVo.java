/*
 * Holds the old and new password, each sent as RSA ciphertext in Base64 of the kind
 * RSAUtil.Decrypt reads. When this object is validated, @NotBlank rejects a null, empty or
 * whitespace-only value and reports the message shown.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import jakarta.validation.constraints.NotBlank;

/**
 * 修改自己的密码：原密码与新密码（RSA 加密传入）
 */
public class UpdatePwdBaseVo extends BaseVO {
    /** 原密码 */
    @NotBlank(message = "原密码不能为空")
    private String oldPwd;

    /** 新密码 */
    @NotBlank(message = "新密码不能为空")
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
