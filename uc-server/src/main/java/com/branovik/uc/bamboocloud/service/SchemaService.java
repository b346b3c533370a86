package com.branovik.uc.bamboocloud.service;

import java.util.Map;

/**
 * 
 *	@Description  获取推送字段信息
 */
public interface SchemaService {
	
	/**
	 * 获取推送字段信息
	 * @param reqmap
	 * @return 
	 */
	String schemaService(Map<String, Object> reqmap);

}
