package com.branovik.uc.core.shift.manager;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.shift.model.ShiftRule;
import com.branovik.uc.core.user.model.User;

import java.time.LocalDateTime;

/**
 * 轮班规则处理接口
 */
public interface ShiftRuleManager extends BaseManager<ShiftRule> {

    /**
     * 取与给定规则编码相同的轮班规则，没有时返回 null
     */
    ShiftRule getByCode(ShiftRule shiftRule);

    /**
     * 从现在起按用户的轮班规则累计 minute 分钟工作时间后的时刻（毫秒时间戳）；用户没有轮班规则时按自然时间计算
     */
    Long computeSendDate(String userId, long minute);

    /**
     * 两个时刻之间按用户的轮班规则计的工作时长（分钟）；用户没有轮班规则时按自然时间计算
     */
    Long computeDuration(String userId, LocalDateTime startDate, LocalDateTime endDate);

    /**
     * 轮班规则下的用户（分页，可带用户的查询条件）
     */
    PageList<User> getUserByShiftId(String shiftId, QueryFilter<User> filter);
}
