package com.branovik.uc.core.matrix.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.matrix.model.Matrix;
import com.branovik.uc.core.matrix.vo.MatrixImportSaveVo;
import com.branovik.uc.core.matrix.vo.MatrixVo;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 关系矩阵处理接口
 */
public interface MatrixManager extends BaseManager<Matrix> {

    /**
     * 按别名取矩阵（含列定义），没有时返回 null
     */
    Matrix getByAlias(String code);

    /**
     * 别名是否已被其它矩阵使用
     */
    boolean isCodeExist(String code, String id);

    /**
     * 新增或更新矩阵；传了列定义时整体替换
     */
    void saveMatrix(MatrixVo matrixVo);

    /**
     * 发布矩阵，发布后才能维护数据
     */
    void publish(String id);

    /**
     * 批量新增、更新矩阵数据：带 id 的行更新，其余新增；只保留列定义中的字段
     */
    void batchSaveData(String matrixId, List<Map<String, Object>> data);

    /**
     * 矩阵数据（分页，条件按列编码），用户类型的列带出用户姓名（列编码 + Name）
     */
    PageList<Map<String, Object>> getDataWithUcData(String matrixId, QueryFilter<Matrix> queryFilter);

    /**
     * 删除矩阵及其列、数据和管理员；被流程使用的矩阵不删除，并在结果中说明
     */
    CommonResult<String> batchRemove(String[] ids);

    /**
     * 把矩阵（含列定义和数据）导出为 xml
     */
    void export(HttpServletResponse response, String ids) throws IOException;

    /**
     * 校验导入的 xml，暂存后返回文件 id（结果的 value）
     */
    CommonResult<String> importCheck(MultipartFile file, String typeId, String typeName) throws IOException;

    /**
     * 按文件 id 取出暂存的矩阵导入，并清除暂存
     */
    CommonResult<String> importSave(MatrixImportSaveVo matrixImportSaveVo);

    /**
     * 删除矩阵数据行
     */
    void dataRemove(String matrixId, String[] ids);

    /**
     * 矩阵分页列表，每个矩阵带列定义
     */
    PageList<Matrix> listDetail(QueryFilter<Matrix> queryFilter);
}
