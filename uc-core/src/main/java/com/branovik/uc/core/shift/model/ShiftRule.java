/*
 * Maps uc_shift_rule. The schedule is stored as two strings that ShiftRuleManagerImpl parses on
 * every calculation, and holidayId selects holiday times whose dates count as days off. If either
 * string is blank, the rule has no working time at all, so computeSendDate throws after its day
 * limit and computeDuration returns 0.
 */
package com.branovik.uc.core.shift.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 轮班规则：每周哪几天上班、每天的上班时段，以及适用的法定节假日
 */
@TableName("uc_shift_rule")
public class ShiftRule extends AutoFillModel<ShiftRule> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert when null; ShiftUser.shiftId refers to it.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * getByCode finds rules by this value; nothing in this class keeps it unique.
     */
    @TableField("CODE_")
    private String code;

    /**
     * 上班的星期，1(周一)..7(周日)，逗号分隔，例如 1,2,3,4,5
     */
    @TableField("WORK_DAYS_")
    private String workDays;

    /**
     * 每天的上班时段 HH:mm-HH:mm，逗号分隔，例如 09:00-12:00,13:00-18:00；结束不晚于开始的时段跨到次日
     */
    @TableField("WORK_TIMES_")
    private String workTimes;

    /**
     * 法定节假日 id，其假期时间不上班
     */
    @TableField("HOLIDAY_ID_")
    private String holidayId;

    /**
     * Free text, not used by any calculation.
     */
    @TableField("DESCRIPTION_")
    private String description;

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

    /**
     * Spaces are ignored when this is parsed; a blank value means no working days.
     */
    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    /**
     * Entries are trimmed, and each half must parse as an ISO LocalTime such as 09:00.
     */
    public String getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(String workTimes) {
        this.workTimes = workTimes;
    }

    /**
     * Every listed period on a date contained in these holidays is dropped.
     */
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
