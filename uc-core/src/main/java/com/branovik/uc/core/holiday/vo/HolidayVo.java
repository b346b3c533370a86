/*
 * Carries a holiday's id, name, code, description and times as a plain serializable object, and
 * can copy those properties into an instance of another class.
 */
package com.branovik.uc.core.holiday.vo;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.holiday.model.HolidayTime;

import java.io.Serializable;
import java.util.List;

/**
 * 法定节假日 VO
 */
public class HolidayVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String code;
    private String description;
    /**
     * Holds the HolidayTime model objects themselves, not a separate VO type.
     */
    private List<HolidayTime> holidayTimes;

    /**
     * Passes this object and the target class to BeanUtil.copyProperties and returns whatever that
     * call gives back.
     */
    public <V> V copyProperties(Class<V> clazz) {
        return BeanUtil.copyProperties(this, clazz);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<HolidayTime> getHolidayTimes() {
        return holidayTimes;
    }

    public void setHolidayTimes(List<HolidayTime> holidayTimes) {
        this.holidayTimes = holidayTimes;
    }
}
