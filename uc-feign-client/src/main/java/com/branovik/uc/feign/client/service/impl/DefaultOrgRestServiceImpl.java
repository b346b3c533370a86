package com.branovik.uc.feign.client.service.impl;

import com.branovik.uc.feign.client.service.OrgRestService;

/**
 * 默认的组织查询REST接口调用实现
 * 
 */
public class DefaultOrgRestServiceImpl implements OrgRestService {

}
