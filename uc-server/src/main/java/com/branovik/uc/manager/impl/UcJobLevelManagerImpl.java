/*
 * Job level manager whose paged query hands the filter straight to the inherited query method.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UcJobLevelDao;
import com.branovik.uc.manager.UcJobLevelManager;
import com.branovik.uc.model.UcJobLevel;

import org.springframework.stereotype.Service;

/**
 * 职务级别 处理实现类
 */
@Service
public class UcJobLevelManagerImpl extends BaseManagerImpl<UcJobLevelDao, UcJobLevel> implements UcJobLevelManager {

    @Override
    public PageList<UcJobLevel> getJobLevelPage(QueryFilter<UcJobLevel> queryFilter) {
        // No conditions or sorting are added here; paging and filtering come entirely from
        // queryFilter.
        return query(queryFilter);
    }
}
