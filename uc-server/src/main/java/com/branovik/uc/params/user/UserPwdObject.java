/*
 * Password-change request: the account plus the current and new password, bound through plain
 * getters and setters. UserQuestionVo extends it with security-question fields.
 */
package com.branovik.uc.params.user;

import java.io.Serializable;

/**
 * 修改密码参数：账号、旧密码、新密码
 */
public class UserPwdObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account;
    /**
     * Kept as plain text in the object; this class does no hashing or checking.
     */
    private String oldPwd;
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
