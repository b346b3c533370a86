/*
 * Serializable identity with id, code and name. The fields are protected, so subclasses can read
 * and set them directly.
 */
package com.branovik.base.core.context.impl;

import java.io.Serializable;

/**
 * 一个身份（用户、组织、岗位、职务或角色）：id、编码、名称
 */
public class DefaultUserIdentity implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String id;
    protected String code;
    protected String name;

    public DefaultUserIdentity() {
    }

    /**
     * Arguments go in the order id, code, name and are stored as given.
     */
    public DefaultUserIdentity(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
