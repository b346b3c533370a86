package com.branovik.uc.core.user.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.ElectronicSeal;

/**
 * 电子签章处理接口
 */
public interface ElectronicSealManager extends BaseManager<ElectronicSeal> {
}
