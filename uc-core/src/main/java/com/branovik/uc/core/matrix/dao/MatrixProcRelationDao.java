package com.branovik.uc.core.matrix.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;

/**
 * 矩阵流程关系 Dao
 */
public interface MatrixProcRelationDao extends BaseMapper<MatrixProcRelation> {
}
