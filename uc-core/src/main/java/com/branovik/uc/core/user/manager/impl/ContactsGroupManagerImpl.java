/*
 * Manages contact groups together with their membership rows. Deleting groups also drops their
 * member rows in one transaction. The lookup returns, as view objects, the groups that contain a
 * given user and that the current user created.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.ContactsGroupDao;
import com.branovik.uc.core.user.dao.ContactsGroupUserDao;
import com.branovik.uc.core.user.manager.ContactsGroupManager;
import com.branovik.uc.core.user.model.ContactsGroup;
import com.branovik.uc.core.user.model.ContactsGroupUser;
import com.branovik.uc.core.user.vo.ContactsGroupVo;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 常用联系人组别处理实现
 */
@Service("contactsGroupManager")
public class ContactsGroupManagerImpl extends BaseManagerImpl<ContactsGroupDao, ContactsGroup> implements ContactsGroupManager {
    @Resource
    BaseContext baseContext;
    @Resource
    ContactsGroupUserDao contactsGroupUserDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByIds(List<String> ids) {
        // A null or empty id list returns at once, with nothing deleted.
        if (CollUtil.isEmpty(ids)) {
            return;
        }
        // Both deletes share the transaction, and rollbackFor covers checked exceptions too, so a
        // failure while deleting member rows also undoes the group delete.
        removeByIds(ids);
        contactsGroupUserDao.delete(new LambdaQueryWrapper<ContactsGroupUser>().in(ContactsGroupUser::getContactsGroupId, ids));
    }

    @Override
    public List<ContactsGroupVo> use(String userId) {
        List<String> groupIds = contactsGroupUserDao.selectList(new LambdaQueryWrapper<ContactsGroupUser>()
                .eq(ContactsGroupUser::getUserId, userId)).stream().map(ContactsGroupUser::getContactsGroupId).toList();
        // A user with no memberships has nothing to match, so an empty list is returned before the
        // IN query is built.
        if (groupIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Groups are further limited to those created by the current user. For example, if the
        // user is a member of groups A and B but the caller created only A, the result holds A
        // alone.
        return lambdaQuery().in(ContactsGroup::getId, groupIds).eq(ContactsGroup::getCreatedBy, baseContext.getCurrentUserId())
                .list().stream().map(group -> group.copyProperties(ContactsGroupVo.class)).toList();
    }
}
