/*
 * Spring Security user cache whose behaviour comes from JetCache annotations. All three methods
 * share one cache name, so puts, reads and removals reach the same account-keyed entries.
 */
package com.branovik.uc.feign.client.userdetails;

import com.alicp.jetcache.anno.CacheInvalidate;
import com.alicp.jetcache.anno.CacheUpdate;
import com.alicp.jetcache.anno.Cached;

import org.springframework.security.core.userdetails.UserCache;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * UC组件用户缓存
 */
public class UcUserCache implements UserCache {

	@Override
	@Cached(name = "uc:auth_user_details:", key = "#account")
	public UserDetails getUserFromCache(String account) {
		// Runs only on a cache miss, and the null then tells the caller the user is not cached.
		return null;
	}

	@Override
	@CacheUpdate(name = "uc:auth_user_details:", key = "#user.account", value = "#user")
	public void putUserInCache(UserDetails user) {
	}

	@Override
	@CacheInvalidate(name = "uc:auth_user_details:", key = "#account")
	public void removeUserFromCache(String account) {
	}
}
