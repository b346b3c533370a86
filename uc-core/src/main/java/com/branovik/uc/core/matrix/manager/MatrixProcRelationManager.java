package com.branovik.uc.core.matrix.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;

/**
 * 矩阵流程关系处理接口
 */
public interface MatrixProcRelationManager extends BaseManager<MatrixProcRelation> {
}
