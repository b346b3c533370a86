/*
 * One row links one user to one shift rule by id. saveShiftUser keeps at most one row per saved
 * user, and deleting a rule deletes its rows.
 */
package com.branovik.uc.core.shift.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 排班人员：用户所属的轮班规则
 */
@TableName("uc_shift_user")
public class ShiftUser extends AutoFillModel<ShiftUser> {
    private static final long serialVersionUID = 1L;

    /**
     * Left null on new rows so MyBatis-Plus generates it on insert.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("SHIFT_ID_")
    private String shiftId;

    @TableField("USER_ID_")
    private String userId;

    public ShiftUser() {
    }

    /**
     * Sets only the link; id stays null until the row is saved.
     */
    public ShiftUser(String shiftId, String userId) {
        this.shiftId = shiftId;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
