package com.branovik.uc.feign.client.service.impl;

import com.branovik.uc.feign.client.service.PositionRestService;

/**
 * 默认岗位查询REST接口调用实现
 * 
 */
public class DefaultPositionRestServiceImpl implements PositionRestService {

}
