package com.branovik.uc.runtime.controller.common;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;

/**
 * 用户中心控制器基类，提供分页查询 POST /query
 */
public abstract class UcBaseController<M extends BaseManager<T>, T> extends BaseController<M, T> {
}
