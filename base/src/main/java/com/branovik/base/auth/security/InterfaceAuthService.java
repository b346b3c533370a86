package com.branovik.base.auth.security;

import java.util.List;

/**
 * 接口访问权限服务：给出当前用户在某系统下有权访问的接口
 */
public interface InterfaceAuthService {

    /**
     * 获取接口访问权限
     *
     * @param sysCode 系统标识编码
     * @return 接口权限列表
     */
    List<InterfaceAuth> getInterfaceAuth(String sysCode);
}
