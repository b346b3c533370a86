/*
 * Maps one row of uc_user_selector_log, recording that userId picked an object of a given kind in
 * a selector. The meaning of logId depends on type: with type "org", logId is an organization id,
 * and with "user" it is a user id. The fields are protected, so subclasses can reach them
 * directly.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 用户选择记录：当前用户在选择器中最近选过的用户、组织、岗位、职务或角色
 */
@TableName("uc_user_selector_log")
public class UserSelectorLog extends AutoFillModel<UserSelectorLog> {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 选择人id
     */
    @TableField("USER_ID_")
    protected String userId;

    /**
     * 类型：user、org、post、job、role
     */
    @TableField("TYPE_")
    protected String type;

    /**
     * 被选对象的id
     */
    @TableField("LOG_ID_")
    protected String logId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Nothing here checks that logId matches type, so the pair is stored exactly as it is set.
     */
    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
