/*
 * Extends the own-password change with an optional Base64 seal image and a seal password. Per the
 * field docs, either one left empty is not changed, while the inherited old and new passwords keep
 * their @NotBlank rules.
 */
package com.branovik.uc.core.user.vo;

/**
 * 修改自己的密码，同时设置签章图片和签章密码
 */
public class UpdatePwdAndSealVO extends UpdatePwdBaseVo {
    /** 签章图片（Base64），为空时不修改 */
    private String signature;

    /** 签章密码，为空时不修改 */
    private String sealPwd;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSealPwd() {
        return sealPwd;
    }

    public void setSealPwd(String sealPwd) {
        this.sealPwd = sealPwd;
    }
}
