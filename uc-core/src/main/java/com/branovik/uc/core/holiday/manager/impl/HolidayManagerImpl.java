/*
 * Stores holidays together with their holiday times. Create and update write the holiday row and
 * then replace its times, both within one transaction. Query attaches the times to each page row,
 * and removal skips holidays still referenced by a shift rule.
 */
package com.branovik.uc.core.holiday.manager.impl;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.holiday.dao.HolidayDao;
import com.branovik.uc.core.holiday.manager.HolidayManager;
import com.branovik.uc.core.holiday.manager.HolidayTimeManager;
import com.branovik.uc.core.holiday.model.Holiday;
import com.branovik.uc.core.holiday.model.HolidayTime;
import com.branovik.uc.core.shift.manager.ShiftRuleManager;
import com.branovik.uc.core.shift.model.ShiftRule;

import jakarta.annotation.Resource;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HolidayManagerImpl extends BaseManagerImpl<HolidayDao, Holiday> implements HolidayManager {

    @Resource
    private HolidayTimeManager holidayTimeManager;

    @Resource
    private ShiftRuleManager shiftRuleManager;

    @Override
    public Holiday checkHolidayByCode(Holiday holiday) {
        // When several holidays share the code, only the first row is returned; when none match,
        // the result is null.
        return lambdaQuery().eq(Holiday::getCode, holiday.getCode()).list().stream().findFirst().orElse(null);
    }

    /**
     * 分页查询，每个节假日带出其假期时间
     */
    @Override
    public PageList<Holiday> query(QueryFilter<Holiday> queryFilter) {
        PageList<Holiday> page = super.query(queryFilter);
        // Runs one extra holiday-time query for each row on the page.
        page.getRows().forEach(holiday -> holiday.setHolidayTimes(holidayTimeManager.getByHolidayId(holiday.getId())));
        return page;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void create(Holiday holiday) {
        // save runs first so the holiday has its assigned id before saveTimes links the times to
        // it.
        save(holiday);
        saveTimes(holiday);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(Holiday holiday) {
        updateById(holiday);
        saveTimes(holiday);
    }

    /**
     * 传了假期时间就整体替换该节假日的假期时间
     */
    private void saveTimes(Holiday holiday) {
        // A null list leaves the stored times untouched, while an empty list deletes them all and
        // saves nothing.
        if (holiday.getHolidayTimes() == null) {
            return;
        }
        holidayTimeManager.lambdaUpdate().eq(HolidayTime::getHolidayId, holiday.getId()).remove();
        for (HolidayTime time : holiday.getHolidayTimes()) {
            // Clearing the id makes each time insert as a new row with a fresh id after the old
            // rows were removed; the caller's objects are changed in place.
            time.setId(null);
            time.setHolidayId(holiday.getId());
        }
        holidayTimeManager.saveBatch(holiday.getHolidayTimes());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> removeWithCheck(String[] ids) {
        // Example: ids [h1, h2, h3] with a shift rule on h2 give used [h2]. h1 and h3 are deleted
        // together with their times, and [h2] is returned.
        List<String> used = shiftRuleManager.lambdaQuery().in(ShiftRule::getHolidayId, Arrays.asList(ids)).list()
                .stream().map(ShiftRule::getHolidayId).distinct().toList();
        List<String> free = Arrays.stream(ids).filter(id -> !used.contains(id)).toList();
        if (!free.isEmpty()) {
            removeByIds(free);
            holidayTimeManager.lambdaUpdate().in(HolidayTime::getHolidayId, free).remove();
        }
        return used;
    }
}
