package com.branovik.uc.core.org.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.vo.OrgJobVO;

/**
 * 职务 业务接口
 */
public interface OrgJobManager extends BaseManager<OrgJob> {

    /**
     * 新增或更新职务（id 为空时新增）；给出关联组织 orgIds 时替换职务的组织关联
     */
    CommonResult<String> saveJob(OrgJobVO jobVO);

    /**
     * 组织关联的职务
     */
    PageList<OrgJobVO> queryByOrgId(String orgId, QueryFilter<OrgJob> filter);

    /**
     * 当前用户最近选过的职务
     */
    PageList<OrgJob> queryWithSelectorLog();

    /**
     * 职务列表（数据同步）
     */
    PageList<OrgJob> getJobPage(QueryFilter<OrgJob> queryFilter);

    /**
     * 按编码取未冻结的职务
     */
    OrgJob getByCode(String code);

    /**
     * 按编码取职务，冻结的也取
     */
    OrgJob getByCodeIgnoreStatus(String code);

    /**
     * 冻结（"1"）或解冻（"0"）职务
     */
    void updateIsDelete(String isDelete, String id);
}
