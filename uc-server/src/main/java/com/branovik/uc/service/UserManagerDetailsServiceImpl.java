/*
 * Spring Security user source that looks up a login account through UserDao and wraps it as
 * AuthUserDetailsImpl together with the codes of the user's enabled roles.
 * AuthenticationServiceImpl also calls it after single sign-on to rebuild the same details that a
 * password login produces.
 */
package com.branovik.uc.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * 按账号从用户表加载登录用户
 */
@Service
public class UserManagerDetailsServiceImpl implements UserDetailsService {
    @Resource
    private UserDao userDao;
    @Resource
    private RoleManager roleManager;

    @Override
    public UserDetails loadUserByUsername(String account) throws UsernameNotFoundException {
        // selectOne uses a plain equality on the account; if more than one row matches,
        // MyBatis-Plus throws instead of picking one.
        User user = userDao.selectOne(new LambdaQueryWrapper<User>().eq(User::getAccount, account));
        if (user == null) {
            throw new UsernameNotFoundException("账号不存在: " + account);
        }
        // Enabled only when status equals User.STATUS_NORMAL, and calling equals on the constant
        // makes a null status count as disabled instead of throwing; authorities are just the role
        // codes.
        return new AuthUserDetailsImpl(user.getId(), user.getAccount(), user.getFullname(), user.getPassword(),
                User.STATUS_NORMAL.equals(user.getStatus()),
                roleManager.getEnabledRolesByUserId(user.getId()).stream().map(Role::getCode).toList());
    }
}
