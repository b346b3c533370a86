/*
 * One account's row in a login frequency list: the account, the user's full name and its number of
 * successful logins.
 */
package com.branovik.uc.core.security.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

/**
 * 登录频率：账号在时间段内登录成功的次数
 */
@Schema(name = "登录频率：账号在时间段内登录成功的次数")
public class LoginFrequencyVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Login account, the key that links this row to a user.
     */
    @Schema(description = "账号")
    private String account;

    @Schema(description = "姓名")
    private String fullname;

    /**
     * Boxed Long; null until set, not zero.
     */
    @Schema(description = "登录次数")
    private Long count;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
