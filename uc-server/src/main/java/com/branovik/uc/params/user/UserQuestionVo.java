/*
 * Adds a security question and its answer to the password fields inherited from UserPwdObject, so
 * one object carries both changes.
 */
package com.branovik.uc.params.user;

/**
 * 账户激活参数：账号、旧密码、新密码与新的密保问题及答案
 */
public class UserQuestionVo extends UserPwdObject {
    private static final long serialVersionUID = 1L;

    private String userQuestion;
    /**
     * userSulotion holds the answer to userQuestion as plain text.
     */
    private String userSulotion;

    public String getUserQuestion() {
        return userQuestion;
    }

    public void setUserQuestion(String userQuestion) {
        this.userQuestion = userQuestion;
    }

    public String getUserSulotion() {
        return userSulotion;
    }

    public void setUserSulotion(String userSulotion) {
        this.userSulotion = userSulotion;
    }
}
