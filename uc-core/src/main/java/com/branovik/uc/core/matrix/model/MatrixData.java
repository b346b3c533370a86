/*
 * A MyBatis-Plus entity for one row of a relation matrix in table uc_matrix_data. The row is
 * linked to its matrix by matrixId and keeps all cell values in the single text field data.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 关系矩阵的一行数据（列编码到值的 JSON）
 */
@TableName("uc_matrix_data")
public class MatrixData extends AutoFillModel<MatrixData> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert by ASSIGN_ID when left null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("MATRIX_ID_")
    private String matrixId;

    /**
     * Held as a raw string. Nothing here parses it or checks it against the matrix's columns.
     */
    @TableField("DATA_")
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatrixId() {
        return matrixId;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
