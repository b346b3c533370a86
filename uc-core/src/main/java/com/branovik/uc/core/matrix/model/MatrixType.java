/*
 * A MyBatis-Plus entity for a matrix category in table uc_matrix_type. Categories nest through
 * parentId, and MatrixTypeTreeVo carries the same five fields plus a children list for the tree
 * form.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 关系矩阵分类
 */
@TableName("uc_matrix_type")
public class MatrixType extends AutoFillModel<MatrixType> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert by ASSIGN_ID when left null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    @TableField("CODE_")
    private String code;

    /**
     * Holds the id of another category. This class places no constraint on it.
     */
    @TableField("PARENT_ID_")
    private String parentId;

    /**
     * A nullable Integer sort number. Nothing in this class sorts by it.
     */
    @TableField("SN_")
    private Integer sn;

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
