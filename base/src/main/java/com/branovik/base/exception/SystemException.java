/*
 * Extends WorkFlowException, so a handler for that type also catches this one.
 */
package com.branovik.base.exception;

/**
 * 系统异常
 */
public class SystemException extends WorkFlowException {
    private static final long serialVersionUID = 1L;

    public SystemException(String message) {
        super(message);
    }
}
