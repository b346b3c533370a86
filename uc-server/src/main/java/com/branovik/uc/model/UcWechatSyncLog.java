/*
 * Entity for uc_wechat_sync_log with one row per attempt to store an account's enterprise WeChat
 * user id: the account, the id received, when it ran, success or failure, and a result message.
 * The Swagger annotations only document the fields for generated API docs. Unlike most entities
 * here, it overrides pkVal so its key is exposed.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 企微用户id同步日志
 */
@ApiModel(value = "UcWechatSyncLog对象", description = "企微用户id同步日志")
@TableName("uc_wechat_sync_log")
public class UcWechatSyncLog extends UcBaseModel<UcWechatSyncLog> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is unset.
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "用户账号")
    @TableField("ACCOUNT_")
    private String account;

    /**
     * May be absent on a failed attempt, since nothing here requires it.
     */
    @ApiModelProperty(value = "企微用户id")
    @TableField("WECHAT_USER_ID_")
    private String wechatUserId;

    @ApiModelProperty(value = "同步时间")
    @TableField("SYNC_TIME_")
    private LocalDateTime syncTime;

    /**
     * Boxed Integer, so a row may also hold null or a value outside the documented pair.
     */
    @ApiModelProperty(value = "同步状态 1：成功 0：失败")
    @TableField("STATUS_")
    private Integer status;

    /**
     * Free text explaining the outcome, set by the writer.
     */
    @ApiModelProperty(value = "同步结果")
    @TableField("MESSAGE_")
    private String message;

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

    public String getWechatUserId() {
        return wechatUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }

    public LocalDateTime getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(LocalDateTime syncTime) {
        this.syncTime = syncTime;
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

    /**
     * Overrides the base version that returns null, so ActiveRecord calls made on this object can
     * find its row by id.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
