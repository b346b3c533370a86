/*
 * A request body for saving a matrix together with its column definitions. The name and code carry
 * Bean Validation constraints, and the columns reuse the MatrixColumn entity directly.
 */
package com.branovik.uc.core.matrix.vo;

import com.branovik.uc.core.matrix.model.MatrixColumn;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.util.List;

/**
 * 关系矩阵保存 VO：矩阵及其列定义
 */
public class MatrixVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null or blank on a new matrix. The save logic that reads this field is not in this class.
     */
    private String id;

    @NotBlank(message = "名称不能为空")
    private String name;

    @NotBlank(message = "别名不能为空")
    private String code;

    /**
     * typeName sits beside typeId as plain text. Nothing here keeps the two consistent.
     */
    private String typeId;
    private String typeName;
    private String description;
    /**
     * May be null or empty. The elements are MatrixColumn entities, so their id, matrixId and sn
     * come straight from the request.
     */
    private List<MatrixColumn> columns;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<MatrixColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<MatrixColumn> columns) {
        this.columns = columns;
    }
}
