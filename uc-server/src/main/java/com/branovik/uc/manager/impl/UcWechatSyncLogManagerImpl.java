/*
 * Spring service for UcWechatSyncLog records whose read and write are thin wrappers over inherited
 * base-manager helpers.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcWechatSyncLogDao;
import com.branovik.uc.manager.UcWechatSyncLogManager;
import com.branovik.uc.model.UcWechatSyncLog;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * UcWechatSyncLog 的 处理接口实现类
 */
@Service
public class UcWechatSyncLogManagerImpl extends BaseManagerImpl<UcWechatSyncLogDao, UcWechatSyncLog> implements UcWechatSyncLogManager {

    @Override
    public UcWechatSyncLog getDetail(String id) {
        return this.get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcWechatSyncLog ucWechatSyncLog) {

        // Runs in the transaction opened by the annotation when reached through the Spring proxy,
        // so a runtime exception rolls this save back.
        this.saveOrUpdate(ucWechatSyncLog);
    }
}
