/*
 * Stored record of a relationship matrix in uc_matrix: name, code, category id and name, status
 * and description. The code is checked for uniqueness by the manager's isCodeExist. Column
 * definitions travel with the object but are not a table column; the manager loads and replaces
 * them in their own table.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.util.List;

/**
 * 关系矩阵
 */
@TableName("uc_matrix")
public class Matrix extends AutoFillModel<Matrix> {
    private static final long serialVersionUID = 1L;

    /** 状态：未发布 */
    public static final Integer STATUS_DRAFT = 0;

    /** 状态：已发布 */
    public static final Integer STATUS_PUBLISHED = 1;

    /**
     * MyBatis-Plus assigns the id on insert when it is null, which is why creation and import save
     * without setting it.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * 别名
     */
    @TableField("CODE_")
    private String code;

    /**
     * The category name is stored beside its id; import sets both from the request.
     */
    @TableField("TYPE_ID_")
    private String typeId;

    @TableField("TYPE_NAME_")
    private String typeName;

    /**
     * Holds STATUS_DRAFT or STATUS_PUBLISHED; only a published matrix accepts data rows.
     */
    @TableField("STATUS_")
    private Integer status;

    @TableField("DESCRIPTION_")
    private String description;

    /**
     * 列定义
     */
    @TableField(exist = false)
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null unless a manager method filled it, as getByAlias and listDetail do; saveMatrix treats
     * null as leaving stored columns unchanged.
     */
    public List<MatrixColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<MatrixColumn> columns) {
        this.columns = columns;
    }
}
