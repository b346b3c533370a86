/*
 * Reads holiday times in start-date order, either those not yet over or those belonging to one
 * holiday.
 */
package com.branovik.uc.core.holiday.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.holiday.dao.HolidayTimeDao;
import com.branovik.uc.core.holiday.manager.HolidayTimeManager;
import com.branovik.uc.core.holiday.model.HolidayTime;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class HolidayTimeManagerImpl extends BaseManagerImpl<HolidayTimeDao, HolidayTime> implements HolidayTimeManager {

    @Override
    public List<HolidayTime> getValidData() {
        // Uses ge on the end date, so a period ending today still counts as valid.
        return lambdaQuery().ge(HolidayTime::getEndDate, LocalDate.now()).orderByAsc(HolidayTime::getStartDate).list();
    }

    @Override
    public List<HolidayTime> getByHolidayId(String holidayId) {
        // A null or empty id returns an empty list without querying.
        if (holidayId == null || holidayId.isEmpty()) {
            return new ArrayList<>();
        }
        return lambdaQuery().eq(HolidayTime::getHolidayId, holidayId).orderByAsc(HolidayTime::getStartDate).list();
    }
}
