/*
 * Maps the uc_holiday_time table: one named date range that belongs to a holiday through
 * holidayId, plus a check for whether a given day falls inside it.
 */
package com.branovik.uc.core.holiday.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.time.LocalDate;

/**
 * 假期时间：节假日中的一段放假日期（含首尾两天）
 */
@TableName("uc_holiday_time")
public class HolidayTime extends AutoFillModel<HolidayTime> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * HolidayManagerImpl.saveTimes sets this to the owning holiday's id, overwriting whatever the
     * caller sent.
     */
    @TableField("HOLIDAY_ID_")
    private String holidayId;

    @TableField("NAME_")
    private String name;

    @TableField("START_DATE_")
    private LocalDate startDate;

    @TableField("END_DATE_")
    private LocalDate endDate;

    /**
     * Both ends are inclusive. With the end two days after the start, the start, middle and end
     * days are all contained, and the day after the end is not. A range missing either date
     * contains no day at all.
     */
    public boolean contains(LocalDate day) {
        return startDate != null && endDate != null && !day.isBefore(startDate) && !day.isAfter(endDate);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }
}
