package com.branovik.uc.manager;

import com.branovik.uc.model.Demension;

/**
 * 维度
 */
public interface DemensionManager {

    /**
     * 默认维度
     */
    Demension getDefaultDemension();
}
