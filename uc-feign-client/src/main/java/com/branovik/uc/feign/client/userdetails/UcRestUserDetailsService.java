/*
 * Spring Security user lookup that passes each username to the Feign client and returns its result
 * as is. No local check throws UsernameNotFoundException, so the result for an unknown user
 * depends on what the client returns.
 */
package com.branovik.uc.feign.client.userdetails;

import com.branovik.uc.feign.client.restful.UserFeignClient;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * 基于REST接口进行用户身份查询
 */
public class UcRestUserDetailsService implements UserDetailsService {

	UserFeignClient userFeignClient;

	public UcRestUserDetailsService(UserFeignClient userFeignClient) {
		this.userFeignClient = userFeignClient;
	}

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		return userFeignClient.loadUserByUsername(username);
	}
}
