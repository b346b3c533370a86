/*
 * View of an identity provider that carries the same fields as the IdentityProvider model except
 * appSecret, as plain fields with no table mapping.
 */
package com.branovik.uc.core.identityprovider.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 身份提供方VO对象
 */
public class IdentityProviderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    protected String id;

    /** 名称 */
    protected String name;

    /** 类型 */
    protected String type;

    /** 企业ID */
    protected String corpId;

    /** 应用ID */
    protected String agentId;

    /** 应用标识 */
    protected String appKey;

    /** 1 启用，0 停用 */
    protected Integer enabled;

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
     * Holds one of the type strings declared on IdentityProvider, which decides the menu address
     * built for the provider.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * Depending on the type, this value is sent as appid, app_id or client_id when menu addresses
     * are built.
     */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

}
