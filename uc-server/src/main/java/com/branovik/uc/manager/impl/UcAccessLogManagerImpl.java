/*
 * Access log manager that reads a record by id and saves one through the inherited base
 * operations.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcAccessLogDao;
import com.branovik.uc.manager.UcAccessLogManager;
import com.branovik.uc.model.UcAccessLog;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 访问记录表 处理实现类
 */
@Service
public class UcAccessLogManagerImpl extends BaseManagerImpl<UcAccessLogDao, UcAccessLog> implements UcAccessLogManager {

    @Override
    public UcAccessLog getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcAccessLog entity) {
        // Runs in a transaction; saveOrUpdate chooses between insert and update, so this one call
        // both creates new logs and edits existing ones.
        saveOrUpdate(entity);
    }
}
