/*
 * Serves the relation-matrix categories under /uc/matrixType/v1 by returning what
 * MatrixTypeManager.getTypes builds.
 */
package com.branovik.uc.runtime.controller.matrix;

import com.branovik.uc.core.matrix.manager.MatrixTypeManager;
import com.branovik.uc.core.matrix.model.MatrixType;
import com.branovik.uc.core.matrix.vo.MatrixTypeTreeVo;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "关系矩阵分类控制器")
@RestController
@RequestMapping("/uc/matrixType/v1")
public class MatrixTypeController extends UcBaseController<MatrixTypeManager, MatrixType> {

    @GetMapping("/getTypes")
    @Operation(summary = "获取分类信息", description = "获取分类信息")
    public List<MatrixTypeTreeVo> getTypes() throws Exception {
        // The endpoint takes no parameters, so every call returns whatever list of
        // MatrixTypeTreeVo nodes the manager builds, serialized unchanged.
        return baseService.getTypes();
    }
}
