/*
 * A request body that confirms a matrix import, naming the file checked before and whether to
 * overwrite on a code clash.
 */
package com.branovik.uc.core.matrix.vo;

import java.io.Serializable;

/**
 * 关系矩阵导入保存 VO：导入前校验返回的文件 id，以及别名已存在时是否覆盖
 */
public class MatrixImportSaveVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileId;
    /**
     * Starts as false, but the setter accepts null, so callers should treat null as a possible
     * value.
     */
    private Boolean cover = false;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Boolean getCover() {
        return cover;
    }

    public void setCover(Boolean cover) {
        this.cover = cover;
    }
}
