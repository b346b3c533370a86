/*
 * Entity for uc_access_log with one row per recorded access, holding the user id, account, display
 * name, client IP and the access time. Account and name sit next to the user id, so a row can be
 * read without joining the user table.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * 访客访问记录
 */
@TableName("uc_access_log")
public class UcAccessLog extends UcBaseModel<UcAccessLog> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus fill the key on insert when it is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("USER_ID_")
    private String userId;

    @TableField("ACCOUNT_")
    private String account;

    @TableField("NAME_")
    private String name;

    /**
     * Kept as a plain string, so IPv4 and IPv6 forms are stored alike and no format is enforced
     * here.
     */
    @TableField("IP_")
    private String ip;

    /**
     * LocalDateTime has no zone or offset, so the stored time is only meaningful in the zone the
     * writer used.
     */
    @TableField("ACCESS_TIME_")
    private LocalDateTime accessTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public LocalDateTime getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(LocalDateTime accessTime) {
        this.accessTime = accessTime;
    }
}
