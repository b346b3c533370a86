/*
 * Exposes HTTP endpoints under /uc/matrixAuth/v1 for listing, assigning and removing the users set
 * as administrators of a relation matrix. Each handler passes its bound request data to the
 * MatrixAuthManager held as the inherited baseService and returns that manager's result as the
 * response body. No state is kept here between calls.
 */
package com.branovik.uc.runtime.controller.matrix;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.matrix.manager.MatrixAuthManager;
import com.branovik.uc.core.matrix.model.MatrixAuth;
import com.branovik.uc.core.matrix.params.MatrixAuthAddParam;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Optional;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关系矩阵管理员表
 */
@RestController
@RequestMapping("/uc/matrixAuth/v1")
@Tag(name = "矩阵管理员控制器")
public class MatrixAuthController extends UcBaseController<MatrixAuthManager, MatrixAuth> {

    @PostMapping("/listJson")
    @Operation(summary = "关系矩阵管理员数据列表（带分页信息）", description = "关系矩阵管理员数据列表（带分页信息）")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<MatrixAuth> queryByMatrixId(@RequestBody QueryFilter<MatrixAuth> queryFilter) throws Exception {
        // Paging and filter conditions arrive in the JSON request body, so clients must call this
        // listing with POST rather than GET.
        return baseService.queryByMatrixId(queryFilter);
    }

    @PostMapping("/matrixAuth/save")
    @Operation(summary = "分配关系矩阵管理员（按用户）", description = "分配关系矩阵管理员（按用户）")
    @Parameter(name = "matrixAuthAddParam", description = "matrixAuthAddParam", in = ParameterIn.QUERY)
    public CommonResult<String> saveMatrixAuth(@RequestBody MatrixAuthAddParam matrixAuthAddParam) throws Exception {
        // The manager builds the CommonResult itself, so the success flag and message come from it
        // and not from this controller.
        return baseService.saveMatrixAuth(matrixAuthAddParam);
    }

    @DeleteMapping("/matrixAuth/remove")
    @Operation(summary = "移除关系矩阵管理员", description = "移除关系矩阵管理员")
    @Parameters({
            @Parameter(name = "matrixId", description = "关系矩阵id", in = ParameterIn.QUERY),
            @Parameter(name = "userIds", description = "用户ID，多个用“,”号隔开", in = ParameterIn.QUERY)
    })
    public CommonResult<String> removeMatrixAuth(@RequestParam Optional<String> matrixId, @RequestParam String userIds) throws Exception {
        // Because matrixId is bound as an Optional it is not required, and when it is absent the
        // manager receives an empty string instead of null. userIds is a required parameter, so
        // Spring rejects a request without it before this line runs. It is passed on as one
        // comma-joined string, for example "u1,u2".
        return baseService.removeMatrixAuth(matrixId.orElse(""), userIds);
    }
}
