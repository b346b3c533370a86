package com.branovik.uc.system.auth.manager;

import com.branovik.uc.system.auth.vo.AccessTokenVO;
import com.branovik.uc.system.auth.vo.SystemAuthVO;

/**
 * 外部系统认证管理类
 *
 */
public interface SystemAuthManager {

	/**
	 * 通过外部系统的key和密钥获取token
	 * @param systemAuthVO SystemAuthVO
	 * @return AccessTokenVO
	 */
	AccessTokenVO accessToken(SystemAuthVO systemAuthVO);

}
