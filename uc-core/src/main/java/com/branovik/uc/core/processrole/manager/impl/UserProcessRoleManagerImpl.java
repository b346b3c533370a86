/*
 * Manages user to process-role links. It overrides the paged query so that each row also carries
 * the joined role name and code and the user's account and full name.
 */
package com.branovik.uc.core.processrole.manager.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.processrole.dao.UserProcessRoleDao;
import com.branovik.uc.core.processrole.manager.UserProcessRoleManager;
import com.branovik.uc.core.processrole.model.UserProcessRole;

import org.springframework.stereotype.Service;

@Service
public class UserProcessRoleManagerImpl extends BaseManagerImpl<UserProcessRoleDao, UserProcessRole> implements UserProcessRoleManager {

    /**
     * 分页查询，带出关联的详细信息
     */
    @Override
    public PageList<UserProcessRole> query(QueryFilter<UserProcessRole> queryFilter) {
        // A null page bean becomes Page(1, -1), so all matches return unpaged. The wrapper applies
        // to the outer table t, which lets filters use account or fullname.
        return new PageList<>(baseMapper.queryWithDetail(queryFilter.getPageBean() == null ? new Page<>(1, -1)
                : convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, UserProcessRole.class)));
    }
}
