package com.branovik.uc.core.subsystem.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.subsystem.model.SubSystemServer;

/**
 * 子系统服务 业务处理接口
 */
public interface SubSystemServerManager extends BaseManager<SubSystemServer> {

    /**
     * 更新子系统服务的启用状态
     *
     * @param ids     逗号分隔的服务id
     * @param enabled 0：禁用，1：启用
     */
    void updateEnabled(String ids, Integer enabled);
}
