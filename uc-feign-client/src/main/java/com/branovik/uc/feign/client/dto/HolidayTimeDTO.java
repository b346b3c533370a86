/*
 * Carries one holiday date range as a serializable bean. The Feign client's getValidData returns
 * these in a list.
 */
package com.branovik.uc.feign.client.dto;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * 节假日的一段日期
 */
public class HolidayTimeDTO implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String holidayId;
    private String name;
    /**
     * Both bounds are LocalDate, so they are calendar days with no time or zone.
     */
    private LocalDate startDate;
    private LocalDate endDate;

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
