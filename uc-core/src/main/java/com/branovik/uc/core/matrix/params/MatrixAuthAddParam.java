/*
 * A request body that assigns administrators to one matrix: the matrix id and the user ids.
 */
package com.branovik.uc.core.matrix.params;

import java.io.Serializable;

/**
 * 分配关系矩阵管理员：矩阵 id 和用户 id（多个用逗号分隔）
 */
public class MatrixAuthAddParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String matrixId;
    /**
     * A single comma-separated string such as "u1,u2". It is not split or validated here.
     */
    private String userIds;

    public String getMatrixId() {
        return matrixId;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
