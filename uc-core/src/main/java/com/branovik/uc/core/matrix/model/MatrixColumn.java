/*
 * A MyBatis-Plus entity for one column of a relation matrix, mapped to table uc_matrix_column.
 * Each field is bound to an upper-case column name ending in an underscore. A column belongs to
 * its matrix through matrixId, the same key that MatrixData rows carry, and its code names the
 * entry it stands for in a row's data.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 关系矩阵的列定义
 */
@TableName("uc_matrix_column")
public class MatrixColumn extends AutoFillModel<MatrixColumn> {
    private static final long serialVersionUID = 1L;

    /** 数据类型：用户 id（多个用逗号分隔），查询数据时带出用户姓名 */
    public static final String DATA_TYPE_USER = "user";

    /**
     * When this is null on insert, MyBatis-Plus generates the id (ASSIGN_ID) and writes it back to
     * the entity.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("MATRIX_ID_")
    private String matrixId;

    @TableField("NAME_")
    private String name;

    /**
     * 列编码，即数据中的字段名
     */
    @TableField("CODE_")
    private String code;

    /**
     * 列类型：condition 条件列，result 结果列
     */
    @TableField("TYPE_")
    private String type;

    /**
     * The only value defined here is DATA_TYPE_USER. Any other string is stored as given, with no
     * check in this class.
     */
    @TableField("DATA_TYPE_")
    private String dataType;

    /**
     * Nullable. Nothing in this class orders columns by it.
     */
    @TableField("SN_")
    private Integer sn;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
