/*
 * Entity mapped to uc_pwd_strategy that holds one password policy, and it inherits the
 * logical-delete flag and version column from UcBaseModel. The rule, length and flag columns are
 * boxed Integers that nothing here validates, so callers interpret their values and must handle
 * null.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 密码策略：初始密码、密码规则（2 数字和字母，3 数字、字母和特殊字符，4 数字、大小写字母和特殊字符）、最小长度、是否启用、是否默认
 */
@TableName("uc_pwd_strategy")
public class PwdStrategy extends UcBaseModel<PwdStrategy> {
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert whenever this field is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * Stored as given; nothing in this class checks it against the rule or the minimum length.
     */
    @TableField("INIT_PWD_")
    private String initPwd;

    @TableField("PWD_RULE_")
    private Integer pwdRule;

    /**
     * Boxed, so a row without a length arrives as null and unboxing it without a check throws
     * NullPointerException.
     */
    @TableField("PWD_LENGTH_")
    private Integer pwdLength;

    /**
     * Kept as Integer rather than boolean, so any value, including null, can be stored; the
     * meaning of each value is decided by the callers.
     */
    @TableField("ENABLE_")
    private Integer enable;

    @TableField("IS_DEFAULT_")
    private Integer isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitPwd() {
        return initPwd;
    }

    public void setInitPwd(String initPwd) {
        this.initPwd = initPwd;
    }

    public Integer getPwdRule() {
        return pwdRule;
    }

    public void setPwdRule(Integer pwdRule) {
        this.pwdRule = pwdRule;
    }

    public Integer getPwdLength() {
        return pwdLength;
    }

    public void setPwdLength(Integer pwdLength) {
        this.pwdLength = pwdLength;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
