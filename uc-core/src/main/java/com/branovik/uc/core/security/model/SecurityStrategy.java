/*
 * Maps one row of uc_security_strategy. SecurityStrategyManagerImpl.getCurrent picks the row in
 * force by updated time, and SecurityCenterServiceImpl reads its two thresholds. When no row
 * exists, or either threshold is null, the security center uses 3 in its place.
 */
package com.branovik.uc.core.security.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 安全策略配置：安全中心判断弱密码账号与异常登录账号的标准，最近更新的一条生效
 */
@TableName("uc_security_strategy")
public class SecurityStrategy extends AutoFillModel<SecurityStrategy> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert when null; createStrategy clears it so that this always
     * happens.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * Free text, not used by any of the calculations.
     */
    @TableField("NAME_")
    protected String name;

    /** 最低密码强度等级（1-4），低于它的账号为弱密码账号 */
    @TableField("PWD_LEVEL_")
    protected Integer pwdLevel;

    /** 自上次登录成功后被拒绝达到此次数的账号为异常登录账号 */
    @TableField("LOGIN_FAIL_COUNT_")
    protected Integer loginFailCount;

    @TableField("DESCRIPTION_")
    protected String description;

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

    /**
     * Accounts whose last password login scored below this level count as weak; for example, with
     * 3, a login at level 2 counts.
     */
    public Integer getPwdLevel() {
        return pwdLevel;
    }

    public void setPwdLevel(Integer pwdLevel) {
        this.pwdLevel = pwdLevel;
    }

    /**
     * For example, with 3, an account refused three times since its last successful login counts
     * as abnormal.
     */
    public Integer getLoginFailCount() {
        return loginFailCount;
    }

    public void setLoginFailCount(Integer loginFailCount) {
        this.loginFailCount = loginFailCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
