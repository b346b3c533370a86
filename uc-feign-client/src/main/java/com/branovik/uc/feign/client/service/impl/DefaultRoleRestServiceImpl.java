package com.branovik.uc.feign.client.service.impl;

import com.branovik.uc.feign.client.service.RoleRestService;

/**
 * 默认角色查询REST接口调用实现
 * 
 */
public class DefaultRoleRestServiceImpl implements RoleRestService {

}
