/*
 * Read-only view of one event-type group: its code and name copied from the group enum, plus the
 * event list held as passed, not copied. A null group throws NullPointerException in the
 * constructor.
 */
package com.branovik.uc.core.event.vo;

import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.core.event.enums.UcEventTypeGroupEnum;

import java.util.List;

/**
 * 一组事件类型
 */
public class UcEventTypeGroupVO {
    private final String code;
    private final String name;
    private final List<UcEventTypeEnum> events;

    public UcEventTypeGroupVO(UcEventTypeGroupEnum group, List<UcEventTypeEnum> events) {
        this.code = group.getCode();
        this.name = group.getName();
        this.events = events;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<UcEventTypeEnum> getEvents() {
        return events;
    }
}
