/*
 * Input for assigning users to one shift rule.
 */
package com.branovik.uc.core.shift.vo;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

/**
 * 保存排班人员：一个轮班规则和逗号分隔的用户 id
 */
public class ShiftUserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Checked only when bean validation runs on this object.
     */
    @NotBlank(message = "轮班规则id不能为空")
    private String shiftId;

    /**
     * Not validated, so it may be null or blank.
     */
    private String userId;

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
