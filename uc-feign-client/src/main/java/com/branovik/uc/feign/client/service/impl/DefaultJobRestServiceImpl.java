package com.branovik.uc.feign.client.service.impl;

import com.branovik.uc.feign.client.service.JobRestService;

/**
 * 默认任务REST接口调用实现
 * 
 */
public class DefaultJobRestServiceImpl implements JobRestService {

}
