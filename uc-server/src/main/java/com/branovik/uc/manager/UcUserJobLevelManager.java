/*
 * Manager contract for links between users and job levels. Beyond the base operations it offers
 * lookups by link id and by user id, the latter wrapped in a CommonResult, a combined save, and a
 * filtered page for data synchronisation.
 */
package com.branovik.uc.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcUserJobLevel;

/**
 * 用户职务级别关系表 处理接口
 */
public interface UcUserJobLevelManager extends BaseManager<UcUserJobLevel> {

    UcUserJobLevel getDetail(String id);

    void createOrUpdate(UcUserJobLevel entity);

    CommonResult<UcUserJobLevel> getByUserId(String userId);

    PageList<UcUserJobLevel> getJobLevelUserByDataSync(QueryFilter<UcUserJobLevel> queryFilter);
}
