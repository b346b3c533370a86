/*
 * Manager contract for job levels. It adds to the inherited base operations a paged query driven
 * by a filter.
 */
package com.branovik.uc.manager;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcJobLevel;

/**
 * 职务级别 处理接口
 */
public interface UcJobLevelManager extends BaseManager<UcJobLevel> {

    PageList<UcJobLevel> getJobLevelPage(QueryFilter<UcJobLevel> queryFilter);
}
