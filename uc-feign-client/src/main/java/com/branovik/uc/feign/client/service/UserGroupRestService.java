/*
 * Resolves a user id to the ids of that user's groups.
 */
package com.branovik.uc.feign.client.service;

import java.util.List;

/**
 * @Description 用户和组
 */
public interface UserGroupRestService {

    List<String> getGroupIds(String userId);
}
