/*
 * Business system data returned by BusSystemManagerImpl.authBusSystem: id, system code and system
 * name. The secret key is not carried.
 */
package com.branovik.uc.core.bus.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 业务系统
 */
public class BusSystemVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String id;
    private String systemCode;
    private String systemName;

    public BusSystemVO() {
    }

    public BusSystemVO(String id, String systemCode, String systemName) {
        this.id = id;
        this.systemCode = systemCode;
        this.systemName = systemName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
}
