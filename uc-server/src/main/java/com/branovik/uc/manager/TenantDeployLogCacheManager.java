package com.branovik.uc.manager;

/**
 * Cache of tenant deployment log messages, stored, read and removed by a caller-chosen key.
 */
public interface TenantDeployLogCacheManager {

    /**
     * 租户部署保存数据到缓存
     *
     * @param key  key
     * @param data 日志
     */
    String putTenantDeployedMsgCache(String key, String data);

    /**
     * 获取租户部署日志
     *
     * @param key key
     */
    String getTenantDeployedMsgCache(String key);

    /**
     * 删除租户部署日志
     *
     * @param key key
     */
    void removeTenantDeployedMsgCache(String key);

}
