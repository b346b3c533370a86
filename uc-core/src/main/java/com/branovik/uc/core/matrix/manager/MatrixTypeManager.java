package com.branovik.uc.core.matrix.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.matrix.model.MatrixType;
import com.branovik.uc.core.matrix.vo.MatrixTypeTreeVo;

import java.util.List;

/**
 * 关系矩阵分类处理接口
 */
public interface MatrixTypeManager extends BaseManager<MatrixType> {

    /**
     * 分类树
     */
    List<MatrixTypeTreeVo> getTypes();
}
