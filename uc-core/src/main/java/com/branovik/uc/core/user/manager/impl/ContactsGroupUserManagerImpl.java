/*
 * Maintains the members of contact groups and their display order. save resolves or creates the
 * target group, then appends only new user ids after the current highest sort number, and swap
 * exchanges two members' sort numbers. The paged queries read member rows in sort order through
 * groupUsers and turn them into users, with organization rows added through
 * UserManager.withOrgInfo for the selector. cancelCollection removes a user from every group the
 * current user created.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.uc.core.user.dao.ContactsGroupUserDao;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.manager.ContactsGroupManager;
import com.branovik.uc.core.user.manager.ContactsGroupUserManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.mapstruct.UserConvert;
import com.branovik.uc.core.user.model.ContactsGroup;
import com.branovik.uc.core.user.model.ContactsGroupUser;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.SaveUcGroupUserVo;
import com.branovik.uc.core.user.vo.UserSelectVo;
import com.branovik.uc.core.user.vo.UserVO;

import jakarta.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 常用联系人组别中的用户处理实现
 */
@Service("contactsGroupUserManager")
public class ContactsGroupUserManagerImpl extends BaseManagerImpl<ContactsGroupUserDao, ContactsGroupUser>
        implements ContactsGroupUserManager {
    @Resource
    BaseContext baseContext;
    @Resource
    ContactsGroupManager contactsGroupManager;
    @Resource
    UserManager userManager;
    @Resource
    UserConvert userConvert;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> save(SaveUcGroupUserVo vo) {
        String groupId = vo.getGroupId();
        // With no group id, a new group is created from the supplied name. A given id must refer
        // to an existing group, otherwise the call fails before any member is added.
        if (StrUtil.isEmpty(groupId)) {
            if (StrUtil.isBlank(vo.getGroupName())) {
                throw new BaseException("组别不能为空");
            }
            ContactsGroup group = new ContactsGroup();
            group.setName(vo.getGroupName());
            contactsGroupManager.save(group);
            // The id is read after save because MyBatis-Plus fills the generated id into the
            // entity on insert.
            groupId = group.getId();
        } else if (contactsGroupManager.get(groupId) == null) {
            throw new BaseException("组别不存在");
        }
        List<ContactsGroupUser> members = lambdaQuery().eq(ContactsGroupUser::getContactsGroupId, groupId).list();
        // Numbering continues after the highest existing sort, ignoring null sorts, and starts
        // from 0 for an empty group. For example, sorts 1, 3 and null give 3, so the next two new
        // members get 4 and 5.
        int sort = members.stream().map(ContactsGroupUser::getSort).filter(Objects::nonNull).max(Integer::compare).orElse(0);
        // Ids are split on commas, with each entry trimmed and empty entries dropped, so "a, ,b,"
        // yields a and b.
        for (String userId : StrUtil.split(vo.getIds(), ',', true, true)) {
            // Users already in the group are skipped. Each new member is appended to members, so a
            // user repeated in the input is inserted only once.
            if (members.stream().noneMatch(member -> userId.equals(member.getUserId()))) {
                ContactsGroupUser member = new ContactsGroupUser();
                member.setContactsGroupId(groupId);
                member.setUserId(userId);
                member.setSort(++sort);
                save(member);
                members.add(member);
            }
        }
        // The group id is returned as the value, so a caller whose request created a new group
        // learns its id.
        return new CommonResult<>(true, "保存成功", groupId);
    }

    @Override
    public PageList<UserVO> getGroupUserQuery(QueryFilter<ContactsGroupUser> queryFilter) {
        return groupUsers(queryFilter).transRowsType(userConvert::toVO);
    }

    @Override
    public PageList<UserOrgPostJobDTO> loadUserByGroupId(UserSelectVo vo) {
        QueryFilter<ContactsGroupUser> filter = QueryFilter.build();
        // A missing page bean is replaced by a default one rather than left unpaged.
        filter.setPageBean(vo.getPageBean() == null ? new PageBean() : vo.getPageBean());
        filter.addFilter("contactsGroupId", vo.getGroupId(), QueryOP.EQUAL);
        return userManager.withOrgInfo(groupUsers(filter));
    }

    /**
     * 组别中的用户，按排序号；已删除的用户不在其中
     */
    private PageList<User> groupUsers(QueryFilter<ContactsGroupUser> queryFilter) {
        // Ascending order by sort number is added only when the caller gave no sort of their own.
        if (queryFilter.getSorter().isEmpty()) {
            queryFilter.getSorter().add(new FieldSort("sort", Direction.ASC));
        }
        PageList<ContactsGroupUser> members = query(queryFilter);
        List<String> userIds = members.getRows().stream().map(ContactsGroupUser::getUserId).toList();
        // The users of the current page are loaded in one batch and indexed by id. An empty page
        // skips the lookup.
        Map<String, User> users = userIds.isEmpty() ? Map.of()
                : userManager.listByIds(userIds).stream().collect(Collectors.toMap(User::getId, Function.identity()));
        // Members whose user is no longer found map to null and are then removed, so a page can
        // hold fewer rows than its page size.
        PageList<User> result = members.transRowsType(member -> users.get(member.getUserId()));
        result.getRows().removeIf(Objects::isNull);
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> swap(String sourceId, String targetId, String groupId) {
        // Each lookup throws when its user is not in the group, so a bad id fails before either
        // row is updated.
        ContactsGroupUser source = member(groupId, sourceId);
        ContactsGroupUser target = member(groupId, targetId);
        Integer sort = source.getSort();
        source.setSort(target.getSort());
        target.setSort(sort);
        // Both updates share the transaction, so the two sort numbers are exchanged together or
        // not at all. For example, sorts 2 and 5 become 5 and 2.
        updateById(source);
        updateById(target);
        return new CommonResult<>(true, "切换排序成功");
    }

    private ContactsGroupUser member(String groupId, String userId) {
        ContactsGroupUser member = lambdaQuery().eq(ContactsGroupUser::getContactsGroupId, groupId)
                .eq(ContactsGroupUser::getUserId, userId).one();
        if (member == null) {
            throw new BaseException(String.format("用户[%s]不在该组别中", userId));
        }
        return member;
    }

    @Override
    public CommonResult<String> cancelCollection(String userId) {
        // Only groups created by the current user are affected, so the same user stays in groups
        // owned by others.
        List<String> groupIds = contactsGroupManager.lambdaQuery()
                .eq(ContactsGroup::getCreatedBy, baseContext.getCurrentUserId()).list().stream().map(ContactsGroup::getId).toList();
        // With no groups of their own there is nothing to remove, and the call still reports
        // success.
        if (!groupIds.isEmpty()) {
            lambdaUpdate().eq(ContactsGroupUser::getUserId, userId).in(ContactsGroupUser::getContactsGroupId, groupIds).remove();
        }
        return new CommonResult<>(true, "取消收藏成功");
    }
}
