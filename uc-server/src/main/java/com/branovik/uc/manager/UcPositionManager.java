/*
 * Manager contract for positions, adding a lookup of one position by its code.
 */
package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcPosition;

/**
 * 职位 处理接口
 */
public interface UcPositionManager extends BaseManager<UcPosition> {

    UcPosition getByCode(String code);
}
