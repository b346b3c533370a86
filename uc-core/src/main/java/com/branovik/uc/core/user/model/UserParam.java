/*
 * Maps one row of uc_user_params, a code and value pair that belongs to one user through userId.
 * Each field binds to the underscore-suffixed column named in its annotation. All three payload
 * fields are plain Strings, so a typed value such as a number has to be written and read as text.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 用户扩展参数
 */
@TableName("uc_user_params")
public class UserParam extends AutoFillModel<UserParam> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when it is still empty. New rows can
     * therefore leave it unset, while a value set beforehand is kept.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /** 用户id */
    @TableField("USER_ID_")
    private String userId;

    /** 参数编码 */
    @TableField("CODE_")
    private String code;

    /** 参数值 */
    @TableField("VALUE_")
    private String value;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
