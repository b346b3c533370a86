/*
 * Business exception for the user centre that passes only a message to the shared base exception.
 */
package com.branovik.uc.exception;

/**
 * 用户中心业务异常
 */
public class BaseException extends com.branovik.base.core.common.exception.bean.BaseException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }
}
