/*
 * Unchecked error that carries only a message; SystemException extends it.
 */
package com.branovik.base.exception;

/**
 * 流程处理异常
 */
public class WorkFlowException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WorkFlowException(String message) {
        super(message);
    }
}
