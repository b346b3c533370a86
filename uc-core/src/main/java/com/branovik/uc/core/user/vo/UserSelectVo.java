/*
 * Query for picking users from one frequent-contacts group. The groupId field chooses the group,
 * and pageBean carries the paging, so a large group can be fetched one page at a time.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import com.branovik.base.query.PageBean;

/**
 * 按常用联系人组别选择用户
 */
public class UserSelectVo extends BaseVO {
    /** 组别id */
    private String groupId;

    /** 分页 */
    private PageBean pageBean;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }
}
