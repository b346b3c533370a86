/*
 * Lists the user-center event types, each with the code used as the event name in subscriptions
 * and event tasks, a display name and its group. JsonFormat OBJECT makes Jackson write each
 * constant as an object built from its getters (code and name) rather than as its constant name.
 * The group has no getter, so it is not written.
 */
package com.branovik.uc.core.event.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

/**
 * 用户中心的事件类型：code 即订阅明细与事件任务中的事件名称
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum UcEventTypeEnum {
    USER_ADD("user_add", "新增用户", UcEventTypeGroupEnum.USER),
    USER_UPDATE("user_update", "修改用户", UcEventTypeGroupEnum.USER),
    ORG_ADD("org_add", "新增组织", UcEventTypeGroupEnum.ORG),
    ORG_UPDATE("org_update", "修改组织", UcEventTypeGroupEnum.ORG),
    ORG_DELETE("org_delete", "删除组织", UcEventTypeGroupEnum.ORG),
    POST_ADD("post_add", "新增岗位", UcEventTypeGroupEnum.POST),
    POST_UPDATE("post_update", "修改岗位", UcEventTypeGroupEnum.POST),
    JOB_ADD("job_add", "新增职务", UcEventTypeGroupEnum.JOB),
    JOB_UPDATE("job_update", "修改职务", UcEventTypeGroupEnum.JOB);

    private final String code;
    private final String name;
    private final UcEventTypeGroupEnum group;

    UcEventTypeEnum(String code, String name, UcEventTypeGroupEnum group) {
        this.code = code;
        this.name = name;
        this.group = group;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps declaration order, so ORG gives ORG_ADD, ORG_UPDATE, ORG_DELETE. The list is
     * unmodifiable, and a null group gives an empty list.
     */
    public static List<UcEventTypeEnum> getUcEventTypeEnumListByGroup(UcEventTypeGroupEnum group) {
        return Arrays.stream(values()).filter(type -> type.group == group).toList();
    }
}
