/*
 * Asks to add several users to one role. For example, roleId R with userIds [u1, u2] describes two
 * user-role links.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import java.util.List;

/**
 * 把用户加入角色
 */
public class UserRoleSaveVO extends BaseVO {
    /** 角色id */
    private String roleId;

    /** 用户id */
    private List<String> userIds;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
