package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.MatrixData;

/**
 * 关系矩阵数据 Dao
 */
public interface MatrixDataDao extends BaseMapper<MatrixData> {
}
