/*
 * A MyBatis-Plus entity in table uc_matrix_proc_relation that records one use of a matrix by a
 * process definition. It stores the definition's key and name and a node id, all linked to the
 * matrix through matrixId.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 关系矩阵与流程的关系（哪些流程使用了矩阵）
 */
@TableName("uc_matrix_proc_relation")
public class MatrixProcRelation extends AutoFillModel<MatrixProcRelation> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert by ASSIGN_ID when left null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("MATRIX_ID_")
    private String matrixId;

    /**
     * defKey, defName and nodeId are plain strings. This class does not check them for uniqueness
     * or against any definition.
     */
    @TableField("DEF_KEY_")
    private String defKey;

    /**
     * The name is stored next to the key, so the row can be shown without a separate lookup by
     * defKey.
     */
    @TableField("DEF_NAME_")
    private String defName;

    @TableField("NODE_ID_")
    private String nodeId;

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

    public String getDefKey() {
        return defKey;
    }

    public void setDefKey(String defKey) {
        this.defKey = defKey;
    }

    public String getDefName() {
        return defName;
    }

    public void setDefName(String defName) {
        this.defName = defName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
