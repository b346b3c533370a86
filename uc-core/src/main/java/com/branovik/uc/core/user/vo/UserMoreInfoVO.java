package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 用户及其角色、组织、岗位
 */
public class UserMoreInfoVO extends BaseVO {
    /** 用户 */
    private UserVO user;

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }
}
