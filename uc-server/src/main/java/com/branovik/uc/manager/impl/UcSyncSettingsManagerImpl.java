/*
 * Sync settings manager that reads a record by id and saves one through the inherited base
 * operations, with no rules of its own.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcSyncSettingsDao;
import com.branovik.uc.manager.UcSyncSettingsManager;
import com.branovik.uc.model.UcSyncSettings;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据同步设置 处理实现类
 */
@Service
public class UcSyncSettingsManagerImpl extends BaseManagerImpl<UcSyncSettingsDao, UcSyncSettings> implements UcSyncSettingsManager {

    @Override
    public UcSyncSettings getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcSyncSettings entity) {
        // Runs in a transaction; saveOrUpdate chooses between insert and update, so this one call
        // both adds new settings and edits existing ones.
        saveOrUpdate(entity);
    }
}
