/*
 * Spring-registered manager for the uc_subsystem table, built on the shared base manager. Beyond
 * the base operations it reads the enabled subsystems in sort order and switches the enabled flag
 * of many subsystems with one update statement.
 */
package com.branovik.uc.core.subsystem.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.subsystem.dao.SubSystemDao;
import com.branovik.uc.core.subsystem.manager.SubSystemManager;
import com.branovik.uc.core.subsystem.model.SubSystem;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 子系统 业务处理实现
 */
@Service("subSystemManager")
public class SubSystemManagerImpl extends BaseManagerImpl<SubSystemDao, SubSystem> implements SubSystemManager {

    /**
     * Enabled means ENABLED_ equal to 1, so rows holding 0 or null are left out. The order is
     * ascending by SN_, so a row with sn 1 comes before a row with sn 2.
     */
    @Override
    public List<SubSystem> getAllEnabled() {
        return list(Wrappers.<SubSystem>lambdaQuery().eq(SubSystem::getEnabled, 1).orderByAsc(SubSystem::getSn));
    }

    @Override
    public void updateEnabled(String ids, Integer enabled) {
        // ids is split on commas without trimming. So "a,b" updates rows a and b, while "a, b"
        // looks for an id with a leading space. String.split drops trailing empty pieces, so
        // "a,b," also updates only a and b. A null ids throws NullPointerException. enabled is
        // written as given, with no check that it is 0 or 1.
        lambdaUpdate().set(SubSystem::getEnabled, enabled).in(SubSystem::getId, Arrays.asList(ids.split(","))).update();
    }
}
