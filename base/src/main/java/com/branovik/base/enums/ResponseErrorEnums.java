/*
 * Error codes whose message text BaseException can take directly as its own message.
 */
package com.branovik.base.enums;

/**
 * 接口错误
 */
public enum ResponseErrorEnums {
    FAIL_DELETE("删除失败");

    private final String message;

    ResponseErrorEnums(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
