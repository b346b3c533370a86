/*
 * Unchecked business error built from plain text, from another exception or from an error enum.
 */
package com.branovik.base.exception;

import com.branovik.base.enums.ResponseErrorEnums;

/**
 * 业务异常
 */
public class BaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        // Takes the cause's message as its own, so the cause must not be null.
        super(cause.getMessage(), cause);
    }

    public BaseException(ResponseErrorEnums error) {
        super(error.getMessage());
    }
}
