/*
 * Returns the default Demension by asking the organisation dimension manager for its default and
 * converting that result with copyProperties; no state is kept between calls.
 */
package com.branovik.uc.manager.impl;

import com.branovik.uc.core.org.manager.OrgDemensionManager;
import com.branovik.uc.manager.DemensionManager;
import com.branovik.uc.model.Demension;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 维度：取组织维度中的默认维度
 */
@Service
public class DemensionManagerImpl implements DemensionManager {
    @Resource
    OrgDemensionManager orgDemensionManager;

    @Override
    public Demension getDefaultDemension() {
        return orgDemensionManager.getDefaultDemension().copyProperties(Demension.class);
    }
}
