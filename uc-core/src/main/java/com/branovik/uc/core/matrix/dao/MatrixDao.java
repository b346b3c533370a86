package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.Matrix;

/**
 * 关系矩阵 Dao
 */
public interface MatrixDao extends BaseMapper<Matrix> {
}
