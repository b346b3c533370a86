/*
 * Maps a row of uc_identity_provider: a platform's type, its corp, agent and application keys, and
 * an enabled flag. IdentityProviderManagerImpl filters on type and enabled, and UniteManagerImpl
 * reads corpId, agentId and appKey to build menu addresses. The same type string also tags the
 * link rows in uc_org_unite and uc_user_unite.
 */
package com.branovik.uc.core.identityprovider.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 身份提供方：第三方登录与通讯录的配置
 */
@TableName("uc_identity_provider")
public class IdentityProvider extends AutoFillModel<IdentityProvider> {
    private static final long serialVersionUID = 1L;

    /**
     * These type values are compared by equals in the menu address switch; miniprogram has no case
     * there, so it gets no menu address.
     */
    public static final String TYPE_SSO = "sso";
    public static final String TYPE_WEIXIN = "weixin";
    public static final String TYPE_WEIXIN_PUBLIC = "weixinPublic";
    public static final String TYPE_MINIPROGRAM = "miniprogram";
    public static final String TYPE_DING_TALK = "dingTalk";
    public static final String TYPE_FLYBOOK = "flybook";
    /**
     * The only value the enabled queries match; 0, null or any other number counts as disabled.
     */
    public static final Integer ENABLED = 1;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when it is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 名称 */
    @TableField("NAME_")
    protected String name;

    /** 类型：sso 统一身份认证，weixin 企业微信，weixinPublic 微信公众号，miniprogram 微信小程序，dingTalk 钉钉，flybook 飞书 */
    @TableField("TYPE_")
    protected String type;

    /** 企业ID（企业微信 corpid，钉钉 corpId） */
    @TableField("CORP_ID_")
    protected String corpId;

    /** 应用ID（企业微信 agentid） */
    @TableField("AGENT_ID_")
    protected String agentId;

    /** 应用标识（钉钉 appkey，飞书 app_id，公众号与小程序 appid，统一身份认证 client_id） */
    @TableField("APP_KEY_")
    protected String appKey;

    /** 应用密钥 */
    @TableField("APP_SECRET_")
    protected String appSecret;

    /** 1 启用，0 停用 */
    @TableField("ENABLED_")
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For weixin the corp id is sent as appid; for dingTalk it is appended to the page as a corpId
     * parameter.
     */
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

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

}
