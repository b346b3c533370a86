/*
 * Holds one extension parameter of an organization as an alias and value pair tied to orgId. Both
 * alias and value are Strings, so numbers or flags arrive as text. Nothing here enforces unique
 * aliases per organization or non-null values.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 组织扩展参数视图对象
 */
public class OrgParamVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 组织id
     */
    protected String orgId;

    /**
     * 参数别名
     */
    protected String alias;

    /**
     * 参数值
     */
    protected String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
