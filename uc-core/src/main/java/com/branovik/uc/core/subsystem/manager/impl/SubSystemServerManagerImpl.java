/*
 * Spring-registered manager for the uc_subsystem_server table. Beyond the base manager it only
 * switches the enabled flag of several services at once.
 */
package com.branovik.uc.core.subsystem.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.subsystem.dao.SubSystemServerDao;
import com.branovik.uc.core.subsystem.manager.SubSystemServerManager;
import com.branovik.uc.core.subsystem.model.SubSystemServer;

import java.util.Arrays;

import org.springframework.stereotype.Service;

/**
 * 子系统服务 业务处理实现
 */
@Service("subSystemServerManager")
public class SubSystemServerManagerImpl extends BaseManagerImpl<SubSystemServerDao, SubSystemServer> implements SubSystemServerManager {

    @Override
    public void updateEnabled(String ids, Integer enabled) {
        // The ids are split the same way as in the subsystem manager: commas only, no trimming,
        // and a null ids throws. Only service rows change; the flag of the subsystem named by a
        // service's sysCode is not touched.
        lambdaUpdate().set(SubSystemServer::getEnabled, enabled).in(SubSystemServer::getId, Arrays.asList(ids.split(","))).update();
    }
}
