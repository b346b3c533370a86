package com.branovik.uc.feign.client.service;

import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.model.BaseUser;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * @Description user rest
 */
public interface UserRestService {

    /**
     * 根据用户Id返回用户信息
     */
    BaseUser getUserById(String id);


    /**
     * 根据用户账户返回用户领域模型
     * @param account 用户账号
     * @return 用户信息
     */
    UserDetails loadUserByUsername(String account);

    /**
     * 认证传入的用户信息是否正确
     */
    AuthResponseEntity authentication(LoginDTO loginDTO);

    /**
     * 根据用户账户返回用户信息
     */
    BaseUser getUserByAccount(String account);
}
