/*
 * Carries the same fields as ShiftRule, without the base class's fields, and can turn itself into
 * another bean type by property copying.
 */
package com.branovik.uc.core.shift.vo;

import com.branovik.base.core.utils.BeanUtil;

import java.io.Serializable;

/**
 * 轮班规则 VO
 */
public class ShiftRuleVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Matches ShiftRule.id, so a copy keeps the id that identifies which rule to update.
     */
    private String id;
    private String name;
    private String code;
    /**
     * Same format as ShiftRule.workDays.
     */
    private String workDays;
    /**
     * Same format as ShiftRule.workTimes.
     */
    private String workTimes;
    private String holidayId;
    private String description;

    /**
     * Passes this object and the target class to BeanUtil.copyProperties and returns the object it
     * builds.
     */
    public <V> V copyProperties(Class<V> clazz) {
        return BeanUtil.copyProperties(this, clazz);
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public String getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(String workTimes) {
        this.workTimes = workTimes;
    }

    public String getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
