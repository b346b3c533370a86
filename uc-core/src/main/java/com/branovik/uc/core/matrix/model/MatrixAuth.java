/*
 * One row per user allowed to administer a matrix, stored in uc_matrix_auth. Account and full name
 * are copied from the user when the assignment is saved, so admin lists need no user lookup.
 */
package com.branovik.uc.core.matrix.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 关系矩阵管理员
 */
@TableName("uc_matrix_auth")
public class MatrixAuth extends AutoFillModel<MatrixAuth> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Rows are deleted together with their matrix in batchRemove.
     */
    @TableField("MATRIX_ID_")
    private String matrixId;

    /**
     * saveMatrixAuth skips users already stored for the matrix, so each matrix and user pair is
     * added once through it.
     */
    @TableField("USER_ID_")
    private String userId;

    @TableField("ACCOUNT_")
    private String account;

    @TableField("FULLNAME_")
    private String fullname;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
