/*
 * Manager contract for user CA certificate records, adding a binding save and a lookup by user id.
 */
package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UserCa;

/**
 * 用户CA认证 处理接口
 */
public interface UserCaManager extends BaseManager<UserCa> {

    /**
     * 绑定证书：证书已绑定其他用户时拒绝
     */
    void saveUserCa(UserCa userCa);

    UserCa getByUserId(String userId);
}
