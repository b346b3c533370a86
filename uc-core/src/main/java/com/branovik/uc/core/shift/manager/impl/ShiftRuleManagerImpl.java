/*
 * Does working-time arithmetic over a user's shift rule and manages rules together with their user
 * assignments. A user's rule is found through ShiftUserManager; with no rule, both calculations
 * fall back to clock time. Otherwise periods() expands the rule into dated working intervals for
 * one day. computeSendDate and computeDuration walk those intervals day by day, starting from the
 * day before the start, and carry a cursor so no stretch of time is counted twice. Deleting rules
 * also deletes their user rows in the same transaction.
 */
package com.branovik.uc.core.shift.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.holiday.manager.HolidayTimeManager;
import com.branovik.uc.core.holiday.model.HolidayTime;
import com.branovik.uc.core.shift.dao.ShiftRuleDao;
import com.branovik.uc.core.shift.manager.ShiftRuleManager;
import com.branovik.uc.core.shift.manager.ShiftUserManager;
import com.branovik.uc.core.shift.model.ShiftRule;
import com.branovik.uc.core.shift.model.ShiftUser;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class ShiftRuleManagerImpl extends BaseManagerImpl<ShiftRuleDao, ShiftRule> implements ShiftRuleManager {
    /** 向后查找上班时间的最多天数 */
    private static final int MAX_DAYS = 3660;

    @Resource
    private ShiftUserManager shiftUserManager;

    @Resource
    private HolidayTimeManager holidayTimeManager;

    @Resource
    private UserDao userDao;

    @Override
    public ShiftRule getByCode(ShiftRule shiftRule) {
        // Matches on code alone; if several rules share a code, the first one listed is returned.
        return lambdaQuery().eq(ShiftRule::getCode, shiftRule.getCode()).list().stream().findFirst().orElse(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeByIds(String... ids) {
        // Rules are removed before their assignments; with rollbackFor Exception, a failure in the
        // second step also undoes the first.
        super.removeByIds(ids);
        shiftUserManager.lambdaUpdate().in(ShiftUser::getShiftId, Arrays.asList(ids)).remove();
    }

    @Override
    public Long computeSendDate(String userId, long minute) {
        // Read once, so the fallback and every period comparison use the same instant.
        LocalDateTime now = LocalDateTime.now();
        ShiftRule rule = getUserRule(userId);
        if (rule == null) {
            // For example, 90 minutes added at 10:00 gives 11:30 on the same day.
            return toMillis(now.plusMinutes(minute));
        }
        List<HolidayTime> holidays = holidayTimeManager.getByHolidayId(rule.getHolidayId());
        // Counted in seconds because period lengths are taken in seconds and the answer is built
        // with plusSeconds.
        long remaining = minute * 60;
        LocalDateTime cursor = now;
        // Starting from yesterday catches a period that began then and crosses midnight, such as
        // 22:00-06:00; the MAX_DAYS bound (3660 days) makes a rule with no usable periods end in
        // the exception below.
        LocalDate day = now.toLocalDate().minusDays(1);
        for (int i = 0; i < MAX_DAYS; i++, day = day.plusDays(1)) {
            for (LocalDateTime[] period : periods(rule, day, holidays)) {
                // A period is used only from the later of its start and the cursor.
                LocalDateTime start = period[0].isAfter(cursor) ? period[0] : cursor;
                // Periods already over, or fully covered by time already counted, are skipped.
                if (!start.isBefore(period[1])) {
                    continue;
                }
                // For example, with 09:00-12:00,13:00-18:00, 11:00 on a work day and 120 minutes:
                // 3600 s are left in the first period, so 3600 s remain and the second period
                // gives 14:00.
                long available = Duration.between(start, period[1]).getSeconds();
                if (remaining <= available) {
                    return toMillis(start.plusSeconds(remaining));
                }
                remaining -= available;
                // Moving the cursor to the period's end stops an overlapping later period from
                // counting the same time again.
                cursor = period[1];
            }
        }
        // Reached after MAX_DAYS days without enough working time, for example when workTimes is
        // blank or every listed weekday falls on a holiday.
        throw new BaseException("轮班规则[" + rule.getCode() + "]没有可用的上班时间");
    }

    @Override
    public Long computeDuration(String userId, LocalDateTime startDate, LocalDateTime endDate) {
        // Checked before the rule lookup, so a null time fails even for a user without a rule.
        if (startDate == null || endDate == null) {
            throw new BaseException("开始时间和结束时间不能为空");
        }
        // An empty or reversed range gives 0 without reading the rule.
        if (!endDate.isAfter(startDate)) {
            return 0L;
        }
        ShiftRule rule = getUserRule(userId);
        if (rule == null) {
            // toMinutes truncates; for example, 10:00 to 10:01:59 gives 1.
            return Duration.between(startDate, endDate).toMinutes();
        }
        List<HolidayTime> holidays = holidayTimeManager.getByHolidayId(rule.getHolidayId());
        long seconds = 0;
        LocalDateTime cursor = startDate;
        // Runs from the day before the start through the end date, so night periods that began the
        // previous day are included.
        for (LocalDate day = startDate.toLocalDate().minusDays(1); !day.isAfter(endDate.toLocalDate()); day = day.plusDays(1)) {
            for (LocalDateTime[] period : periods(rule, day, holidays)) {
                LocalDateTime start = period[0].isAfter(cursor) ? period[0] : cursor;
                // Each period is clipped to endDate, and the cursor to startDate, so only the
                // overlap is counted.
                LocalDateTime end = period[1].isBefore(endDate) ? period[1] : endDate;
                if (start.isBefore(end)) {
                    // For example, with 09:00-12:00,13:00-18:00, from 11:30 to 14:15 on a work
                    // day: 1800 s plus 4500 s is 6300 s.
                    seconds += Duration.between(start, end).getSeconds();
                    cursor = end;
                }
            }
        }
        // Integer division drops leftover seconds; 6300 s gives 105 minutes.
        return seconds / 60;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PageList<User> getUserByShiftId(String shiftId, QueryFilter<User> filter) {
        // Collects the ids of every user assigned to this rule.
        List<String> userIds = shiftUserManager.lambdaQuery().eq(ShiftUser::getShiftId, shiftId).list().stream()
                .map(ShiftUser::getUserId).toList();
        // Adds an IN condition on user id to the caller's filter, so the filter passed in is
        // changed.
        filter.addFilter("id", userIds, QueryOP.IN);
        // Raw casts let the typed User filter and page pass through the generic conversion
        // helpers; the suppression covers them.
        QueryWrapper<User> wrapper = (QueryWrapper) convert2Wrapper((QueryFilter) filter, (Class) User.class);
        // With no page bean, every matching user is returned in one list; otherwise one page is
        // returned.
        if (filter.getPageBean() == null) {
            return new PageList<>(userDao.selectList(wrapper));
        }
        return new PageList<>(userDao.selectPage((IPage) convert2IPage(filter.getPageBean()), wrapper));
    }

    private ShiftRule getUserRule(String userId) {
        // Null when the user has no assignment; getById can also give null if the assigned rule no
        // longer exists.
        String shiftId = shiftUserManager.getShiftIdByUserId(userId);
        return shiftId == null ? null : getById(shiftId);
    }

    /**
     * 某天开始的上班时段（按开始时间排序）；非上班的星期或放假日期没有上班时段
     */
    private List<LocalDateTime[]> periods(ShiftRule rule, LocalDate day, List<HolidayTime> holidays) {
        // A fresh list for each call; it is empty when the day has no working time.
        List<LocalDateTime[]> result = new ArrayList<>();
        // Spaces are removed from workDays before splitting, so "1, 2" still matches; weekday
        // values come from java.time, 1 for Monday to 7 for Sunday.
        if (!StringUtils.hasText(rule.getWorkDays()) || !StringUtils.hasText(rule.getWorkTimes())
                || !Arrays.asList(rule.getWorkDays().replace(" ", "").split(",")).contains(String.valueOf(day.getDayOfWeek().getValue()))
                || holidays.stream().anyMatch(holiday -> holiday.contains(day))) {
            return result;
        }
        for (String period : rule.getWorkTimes().split(",")) {
            // Each entry must contain "-", or reading times[1] throws.
            String[] times = period.trim().split("-");
            // LocalTime.parse needs ISO times such as 09:00 and throws on any other format.
            LocalTime start = LocalTime.parse(times[0].trim());
            LocalTime end = LocalTime.parse(times[1].trim());
            // An end that is not after the start moves to the next day: 22:00-06:00 on Monday runs
            // from Monday 22:00 to Tuesday 06:00, and 08:00-08:00 spans 24 hours.
            result.add(new LocalDateTime[]{day.atTime(start), end.isAfter(start) ? day.atTime(end) : day.plusDays(1).atTime(end)});
        }
        // Sorted so the walk visits periods in time order, whatever order workTimes lists them in.
        result.sort(Comparator.comparing(period -> period[0]));
        return result;
    }

    private static Long toMillis(LocalDateTime time) {
        // Converted with the JVM default time zone into epoch milliseconds.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
