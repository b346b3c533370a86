package com.branovik.uc.core.matrix.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.matrix.model.MatrixAuth;
import com.branovik.uc.core.matrix.params.MatrixAuthAddParam;

/**
 * 关系矩阵管理员处理接口
 */
public interface MatrixAuthManager extends BaseManager<MatrixAuth> {

    /**
     * 矩阵管理员分页列表，矩阵 id 在查询条件中
     */
    PageList<MatrixAuth> queryByMatrixId(QueryFilter<MatrixAuth> queryFilter);

    /**
     * 把用户设为矩阵管理员，已是管理员的跳过
     */
    CommonResult<String> saveMatrixAuth(MatrixAuthAddParam matrixAuthAddParam);

    /**
     * 移除矩阵管理员；矩阵 id 为空时从所有矩阵移除
     */
    CommonResult<String> removeMatrixAuth(String matrixId, String userIds);
}
