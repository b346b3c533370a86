/*
 * Requests adding users to a frequent-contacts group. Per the class doc, groupId picks an existing
 * group, and when it is absent groupName names a new one to create. The ids field holds every user
 * id in one comma-separated String, for example "u1,u2,u3" for three users.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 把用户加入常用联系人组别；没有组别id时按组名新建组别
 */
public class SaveUcGroupUserVo extends BaseVO {
    /** 组别id */
    private String groupId;

    /** 新组别的组名 */
    private String groupName;

    /** 用户id，多个用逗号隔开 */
    private String ids;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
