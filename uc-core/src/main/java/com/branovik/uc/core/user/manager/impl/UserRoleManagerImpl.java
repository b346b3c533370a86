package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.UserRoleDao;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.core.user.vo.UserRoleSaveVO;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户角色关系处理实现
 */
@Service("userRoleManager")
public class UserRoleManagerImpl extends BaseManagerImpl<UserRoleDao, UserRole> implements UserRoleManager {

    @Override
    public PageList<UserRole> getUserRolePage(QueryFilter<UserRole> queryFilter) {
        boolean paged = queryFilter.getPageBean() != null;
        IPage<UserRole> page = paged ? convert2IPage(queryFilter.getPageBean()) : new Page<>(1, -1, false);
        IPage<UserRole> result = baseMapper.getUserRolePage(page, convert2Wrapper(queryFilter, UserRole.class));
        return paged ? new PageList<>(result) : new PageList<>(result.getRecords());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveUserRoles(UserRoleSaveVO vo) {
        if (StrUtil.isBlank(vo.getRoleId())) {
            throw new BaseException("角色不能为空");
        }
        if (CollUtil.isEmpty(vo.getUserIds())) {
            return new CommonResult<>(true, "保存成功");
        }
        Set<String> existing = lambdaQuery().eq(UserRole::getRoleId, vo.getRoleId()).in(UserRole::getUserId, vo.getUserIds())
                .list().stream().map(UserRole::getUserId).collect(Collectors.toSet());
        List<UserRole> added = vo.getUserIds().stream().distinct().filter(userId -> !existing.contains(userId)).map(userId -> {
            UserRole userRole = new UserRole();
            userRole.setRoleId(vo.getRoleId());
            userRole.setUserId(userId);
            return userRole;
        }).toList();
        saveBatch(added);
        return new CommonResult<>(true, "保存成功");
    }

    @Override
    public void removeRoleUser(String roleId, List<String> userIds) {
        if (CollUtil.isNotEmpty(userIds)) {
            lambdaUpdate().eq(UserRole::getRoleId, roleId).in(UserRole::getUserId, userIds).remove();
        }
    }
}
