/*
 * Manager contract for WsBusSystem rows that adds nothing beyond BaseManager.
 */
package com.branovik.uc.event.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.event.model.WsBusSystem;

public interface WsBusSystemManager extends BaseManager<WsBusSystem> {
}
