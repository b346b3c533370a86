/*
 * Holds four login statistics as boxed Longs, each null until set.
 */
package com.branovik.uc.core.security.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

/**
 * 登录详情
 */
@Schema(name = "登录详情")
public class LoginDetailVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Counts successful logins, as distinct from the refusals counted by failCount.
     */
    @Schema(description = "登录成功次数")
    private Long loginCount;

    @Schema(description = "登录被拒绝次数")
    private Long failCount;

    /**
     * Counts accounts, not logins; compare it with userCount to see how many users have ever
     * logged in.
     */
    @Schema(description = "登录过的账号数")
    private Long loginUserCount;

    /**
     * Counts all users, whether or not they have logged in.
     */
    @Schema(description = "用户总数")
    private Long userCount;

    public Long getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Long loginCount) {
        this.loginCount = loginCount;
    }

    public Long getFailCount() {
        return failCount;
    }

    public void setFailCount(Long failCount) {
        this.failCount = failCount;
    }

    public Long getLoginUserCount() {
        return loginUserCount;
    }

    public void setLoginUserCount(Long loginUserCount) {
        this.loginUserCount = loginUserCount;
    }

    public Long getUserCount() {
        return userCount;
    }

    public void setUserCount(Long userCount) {
        this.userCount = userCount;
    }
}
