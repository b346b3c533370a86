/*
 * Fallback user-group lookup. Each call logs a warning and returns a fresh, empty, mutable list,
 * so callers can iterate the result without a null check.
 */
package com.branovik.uc.feign.client.service.impl;

import com.branovik.uc.feign.client.service.UserGroupRestService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 用户用户组查询REST接口调用实现
 * 
 */
public class DefaultUserGroupRestServiceImpl implements UserGroupRestService {

	private static final Log logger = LogFactory.getLog(DefaultUserGroupRestServiceImpl.class);
	private final String WARN_MESSAGE = "[UCAPI]: There is no implements of UserGroupService";

	@Override
	public List<String> getGroupIds(String userId) {
		logger.warn(WARN_MESSAGE);
		// A new list per call means that one caller adding to it cannot affect another.
		return new ArrayList<String>();
	}

}
