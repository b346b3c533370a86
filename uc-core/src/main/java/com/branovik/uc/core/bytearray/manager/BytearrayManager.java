package com.branovik.uc.core.bytearray.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.bytearray.model.Bytearray;

/**
 * 二进制文件处理接口
 */
public interface BytearrayManager extends BaseManager<Bytearray> {
}
