package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.ContactsGroupUser;

/**
 * 常用联系人组别中的用户 Dao 接口
 */
public interface ContactsGroupUserDao extends BaseMapper<ContactsGroupUser> {
}
