package com.branovik.uc.core.user.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.ContactsGroup;
import com.branovik.uc.core.user.vo.ContactsGroupVo;

import java.util.List;

/**
 * 常用联系人组别处理接口
 */
public interface ContactsGroupManager extends BaseManager<ContactsGroup> {

    /**
     * 删除组别及其中的用户
     */
    void deleteByIds(List<String> ids);

    /**
     * 当前用户的组别中包含该用户的那些
     */
    List<ContactsGroupVo> use(String userId);
}
