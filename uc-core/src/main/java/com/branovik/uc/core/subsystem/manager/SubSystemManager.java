package com.branovik.uc.core.subsystem.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.subsystem.model.SubSystem;

import java.util.List;

/**
 * 子系统 业务处理接口
 */
public interface SubSystemManager extends BaseManager<SubSystem> {

    /**
     * 所有启用的子系统（按排序号）
     */
    List<SubSystem> getAllEnabled();

    /**
     * 更新子系统的启用状态
     *
     * @param ids     逗号分隔的子系统id
     * @param enabled 0：禁用，1：启用
     */
    void updateEnabled(String ids, Integer enabled);
}
