package com.branovik.uc.core.bus.manager;

import com.branovik.uc.core.bus.vo.BusSystemVO;

/**
 * 业务系统（外部系统）认证
 */
public interface BusSystemManager {

    /**
     * 按系统编码（appKey）和系统秘钥（appSecret）取业务系统，不匹配时返回 null
     */
    BusSystemVO authBusSystem(String appKey, String appSecret);
}
