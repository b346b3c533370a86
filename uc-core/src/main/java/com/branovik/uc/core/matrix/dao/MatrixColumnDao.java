package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.MatrixColumn;

/**
 * 关系矩阵列定义 Dao
 */
public interface MatrixColumnDao extends BaseMapper<MatrixColumn> {
}
