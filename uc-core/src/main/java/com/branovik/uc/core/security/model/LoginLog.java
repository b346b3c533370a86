/*
 * Maps one row of uc_login_log for each login attempt. It records the account, time, client
 * address, outcome, refusal message, request URL and, on a successful password login, the password
 * strength level. The security center reads these rows to find accounts that were refused
 * repeatedly or that have weak passwords.
 */
package com.branovik.uc.core.security.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 登录日志：每次登录尝试一条（账号、时间、客户端地址、成功或拒绝）
 */
@TableName("uc_login_log")
public class LoginLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 登录成功 */
    public static final Integer STATUS_SUCCESS = 1;
    /** 登录被拒绝 */
    public static final Integer STATUS_FAIL = 0;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when it is null, so new log rows are
     * saved with no id set.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 登录账号 */
    @TableField("ACCOUNT_")
    protected String account;

    /** 登录时间 */
    @TableField("LOGIN_TIME_")
    protected LocalDateTime loginTime;

    /** 客户端地址 */
    @TableField("IP_")
    protected String ip;

    /** 1 成功，0 拒绝 */
    @TableField("STATUS_")
    protected Integer status;

    /** 拒绝原因 */
    @TableField("MESSAGE_")
    protected String message;

    /** 登录方式（请求地址） */
    @TableField("REQ_URL_")
    protected String reqUrl;

    /** 账号密码登录成功时的密码强度等级（1-4） */
    @TableField("PWD_LEVEL_")
    protected Integer pwdLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public LocalDateTime getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(LocalDateTime loginTime) {
        this.loginTime = loginTime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    /**
     * The security center compares this value with the strategy's pwdLevel; rows where it is null
     * carry no strength to compare.
     */
    public Integer getPwdLevel() {
        return pwdLevel;
    }

    public void setPwdLevel(Integer pwdLevel) {
        this.pwdLevel = pwdLevel;
    }
}
