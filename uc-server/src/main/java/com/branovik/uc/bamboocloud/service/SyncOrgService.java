package com.branovik.uc.bamboocloud.service;

import java.util.Map;

/**
 * 
 *	@Description  同步组织
 */
public interface SyncOrgService {

	/**
	 * 组织创建信息
	 * @param reqmap
	 * @return 
	 */
	String orgCreateService(Map<String, Object> reqmap);
	/**
	 * 组织更新信息
	 * @param reqmap
	 * @return 
	 */
	String orgUpdateService(Map<String, Object> reqmap);
	/**
	 * 组织删除信息
	 * @param reqmap
	 * @return
	 */
	String orgDeleteService(Map<String, Object> reqmap);
	
}
