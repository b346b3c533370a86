package com.branovik.uc.core.shift.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.shift.model.ShiftUser;

import java.util.List;

/**
 * 排班人员处理接口
 */
public interface ShiftUserManager extends BaseManager<ShiftUser> {

    /**
     * 保存排班人员；一个用户只属于一个轮班规则，原先所属的规则被替换
     */
    void saveShiftUser(List<ShiftUser> shiftUsers);

    /**
     * 把给定用户移出轮班规则
     */
    void removeByUserIds(String shiftId, List<String> userIds);

    /**
     * 用户所属的轮班规则 id，没有时返回 null
     */
    String getShiftIdByUserId(String userId);
}
