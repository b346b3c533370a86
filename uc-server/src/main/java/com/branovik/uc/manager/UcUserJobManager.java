/*
 * Manager contract for links between users and jobs. It mirrors the job-level link contract:
 * lookups by link id and by user id, the user lookup wrapped in a CommonResult, a combined save,
 * and a filtered page for data synchronisation.
 */
package com.branovik.uc.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcUserJob;

/**
 * 用户职务关系表 处理接口
 */
public interface UcUserJobManager extends BaseManager<UcUserJob> {

    UcUserJob getDetail(String id);

    void createOrUpdate(UcUserJob entity);

    CommonResult<UcUserJob> getByUserId(String userId);

    PageList<UcUserJob> getJobUserByDataSync(QueryFilter<UcUserJob> queryFilter);
}
