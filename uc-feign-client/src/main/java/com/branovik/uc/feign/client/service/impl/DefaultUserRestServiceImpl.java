/*
 * Serves user lookups for the UC client. The ID and account lookups only log a warning and return
 * null. Username loading and authentication go to the Feign client passed to the constructor.
 */
package com.branovik.uc.feign.client.service.impl;

import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.model.BaseUser;
import com.branovik.uc.feign.client.restful.UserFeignClient;
import com.branovik.uc.feign.client.service.UserRestService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 用户查询REST接口调用实现
 * 
 */
public class DefaultUserRestServiceImpl implements UserRestService {

	private static final Log logger = LogFactory.getLog(DefaultUserRestServiceImpl.class);
	private final String WARN_MESSAGE = "[UCAPI]: There is no implements of UserService";

	/**
	 * Set only by the constructor, and nothing checks it. If it is null, the two delegating
	 * methods throw NullPointerException.
	 */
	private UserFeignClient userFeignClient;

	public DefaultUserRestServiceImpl(UserFeignClient userFeignClient) {
		this.userFeignClient = userFeignClient;
	}

	@Override
	public BaseUser getUserById(String userId) {
		logger.warn(WARN_MESSAGE);
		return null;
	}

	@Override
	public BaseUser getUserByAccount(String account) {
		logger.warn(WARN_MESSAGE);
		return null;
	}

	@Override
	public UserDetails loadUserByUsername(String account) {
		logger.warn(WARN_MESSAGE);
		return userFeignClient.loadUserByUsername(account);
	}

	@Override
	public AuthResponseEntity authentication(LoginDTO loginDTO) {
		// No warning is logged here. The login data goes to the remote token call, and its
		// response is returned as is.
		return userFeignClient.createAuthenticationJwtToken(loginDTO);
	}

}
