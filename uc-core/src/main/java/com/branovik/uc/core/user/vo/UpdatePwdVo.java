/*
 * Lets an administrator change the password of the user named by account. The old and new
 * passwords arrive RSA-encrypted, as in UpdatePwdBaseVo, but this class has no @NotBlank
 * constraints, so blank values pass bean validation.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 管理员修改用户密码（密码 RSA 加密传入）
 */
public class UpdatePwdVo extends BaseVO {
    /** 用户账号 */
    private String account;

    /** 原密码 */
    private String oldPwd;

    /** 新密码 */
    private String newPwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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
