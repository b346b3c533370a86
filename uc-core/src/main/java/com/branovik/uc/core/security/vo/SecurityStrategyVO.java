/*
 * Request and response shape for a security strategy. SecurityStrategyManagerImpl copies it by
 * property name into SecurityStrategy, so these field names must match the entity's fields.
 */
package com.branovik.uc.core.security.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 安全策略配置VO对象
 */
@Schema(name = "安全策略配置VO对象")
public class SecurityStrategyVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * Ignored on create, where the copy's id is cleared; on update it must name an existing
     * strategy or an exception is thrown.
     */
    @Schema(description = "主键")
    protected String id;

    @Schema(description = "名称")
    protected String name;

    /**
     * When null, the security center uses 3 instead.
     */
    @Schema(description = "最低密码强度等级（1-4）")
    protected Integer pwdLevel;

    /**
     * When null, the security center uses 3 instead.
     */
    @Schema(description = "判为异常登录的连续拒绝次数")
    protected Integer loginFailCount;

    @Schema(description = "描述")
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

    public Integer getPwdLevel() {
        return pwdLevel;
    }

    public void setPwdLevel(Integer pwdLevel) {
        this.pwdLevel = pwdLevel;
    }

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
