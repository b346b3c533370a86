package com.branovik.uc.bamboocloud.service;

import java.util.Map;

/**
 * 
 *	@Description  同步用户
 */
public interface SyncUserService {

	/**
	 * 创建用户
	 * @param reqmap
	 * @return 
	 */
	String userCreateService(Map<String, Object> reqmap);
	/**
	 * 更新用户
	 * @param reqmap
	 * @return 
	 */
	String userUpdateService(Map<String, Object> reqmap);
	/**
	 * 删除用户
	 * @param reqmap
	 * @return
	 */
	String userDeleteService(Map<String, Object> reqmap);
	
}
