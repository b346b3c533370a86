/*
 * Checks a business system's key and secret against the WsBusSystem table. It returns the system's
 * id, code and name as a BusSystemVO, or null when either argument is null or no row matches.
 */
package com.branovik.uc.core.bus.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.uc.core.bus.manager.BusSystemManager;
import com.branovik.uc.core.bus.vo.BusSystemVO;
import com.branovik.uc.event.manager.WsBusSystemManager;
import com.branovik.uc.event.model.WsBusSystem;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 业务系统认证：业务系统登记在业务系统表（WsBusSystem）中
 */
@Service
public class BusSystemManagerImpl implements BusSystemManager {
    @Resource
    private WsBusSystemManager wsBusSystemManager;

    @Override
    public BusSystemVO authBusSystem(String appKey, String appSecret) {
        if (appKey == null || appSecret == null) {
            return null;
        }
        // Key and secret must both match the same row. The false argument stops getOne from
        // throwing when several rows match, so it returns one of them instead.
        WsBusSystem busSystem = wsBusSystemManager.getOne(Wrappers.<WsBusSystem>lambdaQuery()
                .eq(WsBusSystem::getSystemCode, appKey).eq(WsBusSystem::getSystemSecretKey, appSecret), false);
        return busSystem == null ? null : new BusSystemVO(busSystem.getId(), busSystem.getSystemCode(), busSystem.getSystemName());
    }
}
