package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.MatrixAuth;

/**
 * 关系矩阵管理员 Dao
 */
public interface MatrixAuthDao extends BaseMapper<MatrixAuth> {
}
