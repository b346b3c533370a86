package com.branovik.uc.core.sysinterface.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.sysinterface.model.SysInterface;

/**
 * 系统接口 业务处理接口
 */
public interface SysInterfaceManager extends BaseManager<SysInterface> {

    /**
     * 初始化系统接口：把本服务的请求映射登记为本系统的接口（已登记的跳过）
     */
    CommonResult<String> init();
}
