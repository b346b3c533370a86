/*
 * Entity for one user's electronic seal in uc_electronic_seal: a reference to the seal image, a
 * seal password, and three flags saying whether skipping the seal is permitted, whether it is in
 * effect, and whether the confirmation step is hidden, plus the IP and time at which skipping was
 * set. Each flag stores 1 for yes. The password is accepted from incoming JSON but left out of
 * JSON output.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.time.LocalDateTime;

/**
 * 用户电子签章：签章图片、签章密码与免签设置
 */
@TableName("uc_electronic_seal")
public class ElectronicSeal extends AutoFillModel<ElectronicSeal> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert when null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /** 用户id */
    @TableField("USER_ID_")
    private String userId;

    /** 签章图片（Bytearray id） */
    @TableField("FILE_ID_")
    private String fileId;

    /** 签章密码 */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @TableField("PASSWORD_")
    private String password;

    /** 是否允许免签：1 允许 */
    @TableField("ALLOW_FREE_")
    private Integer allowFree;

    /** 是否免签：1 免签 */
    @TableField("IS_FREE_")
    private Integer isFree;

    /** 是否隐藏签章确认：1 隐藏 */
    @TableField("HIDE_CONFIRM_")
    private Integer hideConfirm;

    /** 设置免签时的IP */
    @TableField("SET_IP_")
    private String setIp;

    /** 设置免签的时间 */
    @TableField("SET_TIME_")
    private LocalDateTime setTime;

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Still returns the stored value to Java callers; only Jackson output omits it, through
     * WRITE_ONLY on the field.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the raw boxed value, which may be null; compare as
     * Integer.valueOf(1).equals(getAllowFree()) so a null gives false instead of an exception.
     */
    public Integer getAllowFree() {
        return allowFree;
    }

    public void setAllowFree(Integer allowFree) {
        this.allowFree = allowFree;
    }

    /**
     * Whether skipping is in effect, separate from allowFree, which only says it is permitted.
     */
    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getHideConfirm() {
        return hideConfirm;
    }

    public void setHideConfirm(Integer hideConfirm) {
        this.hideConfirm = hideConfirm;
    }

    /**
     * Pairs with setTime to record where the skip setting was made; nothing in this class fills
     * either, so the caller sets both.
     */
    public String getSetIp() {
        return setIp;
    }

    public void setSetIp(String setIp) {
        this.setIp = setIp;
    }

    public LocalDateTime getSetTime() {
        return setTime;
    }

    public void setSetTime(LocalDateTime setTime) {
        this.setTime = setTime;
    }
}
