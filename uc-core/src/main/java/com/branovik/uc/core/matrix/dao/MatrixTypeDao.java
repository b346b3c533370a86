package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.MatrixType;

/**
 * 关系矩阵分类 Dao
 */
public interface MatrixTypeDao extends BaseMapper<MatrixType> {
}
