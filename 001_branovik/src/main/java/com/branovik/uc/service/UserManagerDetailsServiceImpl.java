package com.branovik.uc.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import java.util.ArrayList;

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

    @Override
    public UserDetails loadUserByUsername(String account) throws UsernameNotFoundException {
        User user = userDao.selectOne(new LambdaQueryWrapper<User>().eq(User::getAccount, account));
        if (user == null) {
            throw new UsernameNotFoundException("账号不存在: " + account);
        }
        return new AuthUserDetailsImpl(user.getId(), user.getAccount(), user.getFullname(), user.getPassword(),
                User.STATUS_NORMAL.equals(user.getStatus()), new ArrayList<>());
    }
}
