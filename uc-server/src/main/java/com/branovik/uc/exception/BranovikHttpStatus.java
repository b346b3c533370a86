/*
 * Enum of check outcomes, each carrying a description prefix; its single constant marks missing
 * parameters.
 */
package com.branovik.uc.exception;

/**
 * 接口校验结果的说明
 */
public enum BranovikHttpStatus {
    REUIRED("参数缺失：");

    private final String description;

    BranovikHttpStatus(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
