package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.ContactsGroup;

/**
 * 常用联系人组别 Dao 接口
 */
public interface ContactsGroupDao extends BaseMapper<ContactsGroup> {
}
