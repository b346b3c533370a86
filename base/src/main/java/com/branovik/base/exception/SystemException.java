package com.branovik.base.exception;

/**
 * 系统异常
 */
public class SystemException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SystemException(String message) {
        super(message);
    }
}
