package com.branovik.uc.core.bytearray.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.bytearray.dao.BytearrayDao;
import com.branovik.uc.core.bytearray.manager.BytearrayManager;
import com.branovik.uc.core.bytearray.model.Bytearray;

import org.springframework.stereotype.Service;

/**
 * 二进制文件处理实现
 */
@Service("bytearrayManager")
public class BytearrayManagerImpl extends BaseManagerImpl<BytearrayDao, Bytearray> implements BytearrayManager {
}
