package com.branovik.uc.core.identityprovider.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.UserUniteUpdateVO;
import com.branovik.uc.core.identityprovider.vo.UserUniteVO;

import java.util.List;

/**
 * 用户与外部通讯录关系
 */
public interface UserUniteManager extends BaseManager<UserUnite> {

    /**
     * 外部平台的用户对应的关系，没有时为 null
     */
    UserUnite getByUniteUserId(String uniteUserId, String type);

    /**
     * 设置用户在该平台绑定的外部用户，外部用户id为空时解除绑定；外部用户已绑定其他用户时拒绝
     */
    void updateByUserId(UserUniteUpdateVO updateVO);

    /**
     * 这些用户在该平台的绑定关系
     */
    List<UserUniteVO> getByUserIds(List<String> userIds, String type);

    /**
     * 这些账号的用户在该平台的绑定关系
     */
    List<UserUniteVO> getByUserAccounts(List<String> accounts, String type);
}
