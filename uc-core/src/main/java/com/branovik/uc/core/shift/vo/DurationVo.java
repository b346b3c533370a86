/*
 * Start and end of a span whose working duration is to be measured.
 */
package com.branovik.uc.core.shift.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 计算持续时间的起止时间
 */
public class DurationVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * If passed to computeDuration, this must be non-null, or the call throws.
     */
    private LocalDateTime startDate;
    /**
     * If passed to computeDuration, this must be non-null, and an end not after the start gives 0.
     */
    private LocalDateTime endDate;

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }
}
