package com.branovik.uc.core.org.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgJobRelation;

import java.util.List;

/**
 * 组织职务关联 业务接口
 */
public interface OrgJobRelationManager extends BaseManager<OrgJobRelation> {

    /**
     * 解除职务与组织的关联
     */
    void removeRelation(List<String> jobIds, List<String> orgIds);

    /**
     * 给组织关联职务（已关联的不重复关联）
     */
    void addRelation(String orgId, List<String> jobIds);
}
