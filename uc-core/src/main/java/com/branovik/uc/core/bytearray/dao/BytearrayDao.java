package com.branovik.uc.core.bytearray.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.bytearray.model.Bytearray;

/**
 * 二进制文件 Dao 接口
 */
public interface BytearrayDao extends BaseMapper<Bytearray> {
}
