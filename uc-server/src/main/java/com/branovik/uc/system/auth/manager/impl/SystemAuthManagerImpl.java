/*
 * Authenticates an external business system by app key and secret and issues it a JWT.
 * BusSystemManager checks the pair, and the matching system's id, code and name plus the current
 * tenant code from BaseContext form a BusSystem. JwtTokenHandler then turns that BusSystem into
 * the token, which is returned with the configured bus-system expiration.
 */
package com.branovik.uc.system.auth.manager.impl;

import cn.hutool.core.lang.Assert;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.BusSystem;
import com.branovik.base.auth.properties.JwtConfigProperty;
import com.branovik.base.core.context.BaseContext;
import com.branovik.uc.core.bus.manager.BusSystemManager;
import com.branovik.uc.core.bus.vo.BusSystemVO;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.system.auth.manager.SystemAuthManager;
import com.branovik.uc.system.auth.vo.AccessTokenVO;
import com.branovik.uc.system.auth.vo.SystemAuthVO;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 外部系统认证管理实现类
 *
 */
@Service
public class SystemAuthManagerImpl implements SystemAuthManager {

	@Resource
	UserManager userManager;

	@Resource
	JwtTokenHandler jwtTokenHandler;

	@Resource
	JwtConfigProperty jwtConfigProperty;

	@Resource
	BaseContext baseContext;

	@Resource
	BusSystemManager busSystemManager;

	/**
	 * 通过外部系统的appKey和appSecret获取token
	 *
	 * 返回的accessToken已经带有Bearer头
	 *
	 * @param systemAuthVO SystemAuthVO
	 * @return AccessTokenVO
	 */
	@Override
	public AccessTokenVO accessToken(SystemAuthVO systemAuthVO) {
		String appKey = systemAuthVO.getAppKey();
		String appSecret = systemAuthVO.getAppSecret();
		long expireTime = jwtConfigProperty.getBusSystemExpiration();
		BusSystemVO busSystemVO = busSystemManager.authBusSystem(appKey, appSecret);
		// A null lookup result makes the hutool Assert throw with a message naming the key, so no
		// token is generated for it.
		Assert.notNull(busSystemVO, String.format("外部系统[%s]不存在", appKey));
		BusSystem busSystem = new BusSystem(busSystemVO.getId(),
											busSystemVO.getSystemCode(),
											busSystemVO.getSystemName(),
											baseContext.getCurrentTenantCode());
		String token = jwtTokenHandler.generateBusSystemToken(busSystem);
		// The expiration is the configured value, not read back from the token. The "Bearer "
		// prefix lets clients send the token as is.
		return new AccessTokenVO(expireTime,"Bearer " + token);
	}
}
