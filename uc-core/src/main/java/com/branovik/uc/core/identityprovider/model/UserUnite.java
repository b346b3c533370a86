/*
 * Maps a row of uc_user_unite, which binds a local user to an external user id on one platform
 * type. UserUniteManagerImpl keeps at most one row per user and type, and refuses to bind an
 * external id already held by another user.
 */
package com.branovik.uc.core.identityprovider.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 用户与外部通讯录关系表
 */
@TableName("uc_user_unite")
public class UserUnite extends AutoFillModel<UserUnite> {
    private static final long serialVersionUID = 1L;

    /**
     * Left null on new rows and assigned by MyBatis-Plus on insert; unbinding deletes a row by
     * this id.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 用户id */
    @TableField("USER_ID_")
    protected String userId;

    /** 外部平台的用户id */
    @TableField("UNITE_USER_ID_")
    protected String uniteUserId;

    /** 平台类型，同身份提供方类型 */
    @TableField("TYPE_")
    protected String type;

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

    public String getUniteUserId() {
        return uniteUserId;
    }

    public void setUniteUserId(String uniteUserId) {
        this.uniteUserId = uniteUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
