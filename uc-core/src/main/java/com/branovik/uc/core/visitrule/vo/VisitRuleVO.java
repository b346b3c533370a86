/*
 * Transfer form of an access rule, with the same fields as VisitRule but no table mapping, so
 * values copy across by matching names and types. Per the field docs, type takes allow or deny and
 * enabled takes 1 or 0.
 */
package com.branovik.uc.core.visitrule.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 访问策略表VO对象
 */
public class VisitRuleVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    protected String id;

    protected String name;

    /** 规则类型：allow 允许，deny 拒绝 */
    protected String type;

    /** 适用的客户端地址 */
    protected String ip;

    /** 1 启用，0 停用 */
    protected Integer enabled;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Enabled can be null. Test it with Integer.valueOf(1).equals(getEnabled()) rather than by
     * unboxing it.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
