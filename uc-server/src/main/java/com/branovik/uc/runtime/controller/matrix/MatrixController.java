/*
 * Exposes the relation-matrix REST API under /uc/matrix/v1: lookup by code, create or update,
 * publish, saving, listing and deleting row data, batch removal, XML export, and XML import check
 * and save. Every handler forwards its bound parameters to the MatrixManager held as the inherited
 * baseService. The handlers either return the manager's result as it is or wrap a void call in a
 * fixed success CommonResult. Exceptions from the manager are declared and propagate out of the
 * handlers, so those fixed success messages are sent only when the call returned normally.
 */
package com.branovik.uc.runtime.controller.matrix;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.core.matrix.manager.MatrixManager;
import com.branovik.uc.core.matrix.model.Matrix;
import com.branovik.uc.core.matrix.vo.MatrixImportSaveVo;
import com.branovik.uc.core.matrix.vo.MatrixVo;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletResponse;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 矩阵管理控制器
 */
@RestController
@RequestMapping("/uc/matrix/v1")
@Tag(name = "矩阵管理控制器")
public class MatrixController extends UcBaseController<MatrixManager, Matrix> {

    /**
     * 根据code获取矩阵实体
     *
     * @param code 矩阵code
     * @return Matrix
     */
    @GetMapping("/matrix/detail/{code}")
    @Operation(summary = "根据code获取矩阵实体", description = "根据code获取矩阵实体")
    @ResponseBody
    public Matrix getByAlias(@PathVariable String code) throws Exception {
        // The path segment is passed to getByAlias as the matrix code, and the returned entity is
        // serialized directly as the JSON body.
        return baseService.getByAlias(code);
    }


    /**
     * 新增,更新矩阵管理数据
     *
     * @param matrixVo 矩阵管理vo
     * @return CommonResult<String>
     */
    @PostMapping("/save")
    @Operation(summary = "新增,更新矩阵管理数据", description = "新增,更新矩阵管理数据")
    public CommonResult<String> save(@Valid @RequestBody MatrixVo matrixVo) throws Exception {
        // Because of @Valid, bean validation on MatrixVo has already run, so invalid input is
        // rejected before this point. The code check runs before any write and is given the id as
        // well as the code. When it reports a clash, the method returns early and saveMatrix is
        // never called.
        if (baseService.isCodeExist(matrixVo.getCode(), matrixVo.getId())) {
            // The failure is returned as a CommonResult with success set to false rather than
            // thrown, so callers must check the flag.
            return new CommonResult<>(false, "别名已存在");
        }
        baseService.saveMatrix(matrixVo);
        return new CommonResult<>("保存矩阵管理成功");
    }

    /**
     * 矩阵管理发布
     *
     * @param id 矩阵主键
     * @return CommonResult<String>
     */
    @GetMapping("/publish/{id}")
    @Operation(summary = "发布", description = "发布")
    @Parameter(name = "id", description = "矩阵主键", in = ParameterIn.PATH)
    public CommonResult<String> publish(@PathVariable @NotBlank(message = "矩阵主键不能为空！") String id) throws Exception {
        // The id comes from the path and the manager does the publishing. The fixed success result
        // below is returned only if publish does not throw.
        baseService.publish(id);
        return new CommonResult<>(true, "发布成功");
    }

    /**
     * 批量新增,更新矩阵列定义数据
     *
     * @param matrixId 矩阵id
     * @param data     data
     * @return CommonResult<String>
     */
    @PostMapping("/data/batch/save/{matrixId}")
    @Operation(summary = "批量新增,更新矩阵列定义数据", description = "批量新增,更新矩阵列定义数据")
    @Parameters({
            @Parameter(name = "matrixId", description = "矩阵id", in = ParameterIn.PATH),
            @Parameter(name = "data", description = "data", in = ParameterIn.QUERY),
    })
    public CommonResult<String> batchSave(@PathVariable String matrixId, @RequestBody List<Map<String, Object>> data) throws Exception {
        // Each map in data is one row of untyped key/value pairs, and all rows are saved against
        // the matrix named in the path. The reply is the same fixed success message however many
        // rows were sent.
        baseService.batchSaveData(matrixId, data);
        return new CommonResult<>(true, "保存成功");
    }

    /**
     * 获取矩阵配置数据
     *
     * @param matrixId    矩阵id
     * @param queryFilter 通用查询
     * @return Object
     */
    @PostMapping("/data/list/{matrixId}")
    @Operation(summary = "获取矩阵配置数据", description = "获取矩阵配置数据")
    @Parameters({
            @Parameter(name = "matrixId", description = "矩阵id", in = ParameterIn.PATH),
            @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY),
    })
    public Object dataList(@PathVariable String matrixId, @RequestBody QueryFilter<Matrix> queryFilter) throws Exception {
        // The return type is Object, so whatever structure getDataWithUcData produces is
        // serialized as it is.
        return baseService.getDataWithUcData(matrixId, queryFilter);
    }

    /**
     * 批量删除矩阵管理记录
     *
     * @param ids 业务主键数组,多个业务主键之间用逗号分隔，例如：1,2,3
     * @return CommonResult<String>
     */
    @DeleteMapping(value = "batch/remove")
    @Operation(summary = "批量删除矩阵管理记录", description = "批量删除矩阵管理记录")
    @Parameter(name = "ids", description = "业务主键数组,多个业务主键之间用逗号分隔", in = ParameterIn.QUERY)
    public CommonResult<String> batchRemove(@RequestParam String... ids) throws Exception {
        // Spring splits a comma-separated ids parameter into the array, so ids=1,2,3 arrives as
        // three elements. The manager builds the reply.
        return baseService.batchRemove(ids);
    }

    /**
     * 导出关系矩阵xml
     *
     * @param response 响应对象
     * @param ids      关系矩阵id
     */
    @GetMapping("/export")
    @Operation(summary = "导出关系矩阵xml", description = "导出关系矩阵xml")
    @Parameter(name = "ids", description = "关系矩阵id", in = ParameterIn.QUERY)
    public void exportForm(HttpServletResponse response, @RequestParam String ids) throws Exception {
        // The manager writes the export straight to the servlet response. Because the handler
        // returns void, Spring adds no body of its own, so headers and content must be set there.
        baseService.export(response, ids);
    }

    /**
     * 关系矩阵导入前校验
     *
     * @param typeId   关系矩阵标识
     * @param typeName 关系矩阵标识名称
     * @param file     xml文件
     * @return CommonResult<String>
     */
    @PostMapping("/import/check")
    @Operation(summary = "关系矩阵导入前校验", description = "关系矩阵导入前校验")
    @Parameters({
            @Parameter(name = "typeId", description = "关系矩阵标识", in = ParameterIn.QUERY),
            @Parameter(name = "typeName", description = "关系矩阵标识名称", in = ParameterIn.QUERY),
    })
    public CommonResult<String> importCheck(MultipartFile file, @RequestParam(required = false) String typeId, @RequestParam(required = false) String typeName) throws Exception {
        // file is bound from the multipart part named file. typeId and typeName are optional and
        // arrive as null when missing.
        return baseService.importCheck(file, typeId, typeName);
    }

    /**
     * 关系矩阵附件上传操作，根据传入的文件id从缓存中取出xml文件导入，并清除缓存
     *
     * @param matrixImportSaveVo 关系矩阵上传保存Vo
     * @return CommonResult<String>
     */
    @PostMapping("import/save")
    @Operation(summary = "关系矩阵附件上传操作，根据传入的文件id从缓存中取出xml文件导入，并清除缓存", description = "附件上传操作")
    @Parameter(name = "matrixImportSaveVo", description = "关系矩阵上传保存Vo", in = ParameterIn.QUERY)
    public CommonResult<String> importSave(@RequestBody MatrixImportSaveVo matrixImportSaveVo) throws Exception {
        // Only the JSON value object is sent here, not a file, and the manager returns the
        // complete CommonResult.
        return baseService.importSave(matrixImportSaveVo);
    }

    /**
     * 批量删除数据记录
     *
     * @param matrixId 矩阵id
     * @param ids      业务主键数组,多个业务主键之间用逗号分隔，例如：1,2,3
     * @return CommonResult<String>
     */
    @DeleteMapping(value = "/data/remove/{matrixId}")
    @Operation(summary = "批量删除数据记录", description = "批量删除数据记录")
    @Parameters({
            @Parameter(name = "matrixId", description = "矩阵id", in = ParameterIn.QUERY),
            @Parameter(name = "ids", description = "业务主键数组,多个业务主键之间用逗号分隔", in = ParameterIn.QUERY)
    })
    public CommonResult<String> dataRemove(@PathVariable String matrixId, @RequestParam String... ids) throws Exception {
        // ids is split on commas the same way as in batchRemove, and each id is removed together
        // with the matrix id from the path. Success is reported unconditionally once the call
        // returns.
        baseService.dataRemove(matrixId, ids);
        return new CommonResult<>(true, "删除成功");
    }

    /**
     * 矩阵管理列表(分页条件查询)数据：包含列信息
     *
     * @param queryFilter 通用查询
     * @return PageList<Matrix>
     */
    @PostMapping("/listDetail")
    @Operation(summary = "矩阵管理列表(分页条件查询)数据：包含列信息", description = "矩阵管理列表(分页条件查询)数据：包含列信息")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<Matrix> listDetail(@RequestBody QueryFilter<Matrix> queryFilter) throws Exception {
        // Paging and filter conditions come in the POST body, and the page object from listDetail
        // is returned unchanged.
        return baseService.listDetail(queryFilter);
    }

}
