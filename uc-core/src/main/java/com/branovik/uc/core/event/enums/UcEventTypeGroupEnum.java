/*
 * The four groups that event types fall into (user, org, post, job), each with a code and a
 * display name.
 */
package com.branovik.uc.core.event.enums;

/**
 * 事件类型分组
 */
public enum UcEventTypeGroupEnum {
    USER("user", "用户"),
    ORG("org", "组织"),
    POST("post", "岗位"),
    JOB("job", "职务");

    private final String code;
    private final String name;

    UcEventTypeGroupEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
