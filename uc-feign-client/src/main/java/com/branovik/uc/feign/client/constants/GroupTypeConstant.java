/*
 * Lists four group kinds, each carrying a lowercase string key that key() returns.
 */
package com.branovik.uc.feign.client.constants;

/**
 * 组的类型：职务、组织、岗位、角色
 */
public enum GroupTypeConstant {
    JOB("job"),
    ORG("org"),
    POSITION("position"),
    ROLE("role");

    private final String key;

    GroupTypeConstant(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
