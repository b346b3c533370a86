/*
 * Exposes a single paged listing of matrix-to-process relation records under
 * /uc/matrixProcRelation/v1. It passes the query filter straight to the generic query of the
 * MatrixProcRelationManager held as the inherited baseService.
 */
package com.branovik.uc.runtime.controller.matrix;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.matrix.manager.MatrixProcRelationManager;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 矩阵流程关系表
 */
@RestController
@RequestMapping("/uc/matrixProcRelation/v1")
@Tag(name = "矩阵流程关系控制器")
public class MatrixProcRelationController extends UcBaseController<MatrixProcRelationManager, MatrixProcRelation> {

    @PostMapping("/listJson")
    @Operation(summary = "矩阵流程关系表数据列表（带分页信息）", description = "矩阵流程关系表数据列表（带分页信息）")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<MatrixProcRelation> listJson(@RequestBody QueryFilter<MatrixProcRelation> queryFilter) throws Exception {
        // The base query method is used with no matrix-specific logic, so every condition must be
        // expressed in the filter body. The returned page is passed back unchanged.
        return baseService.query(queryFilter);
    }

}
