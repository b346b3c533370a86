/*
 * Maps exceptions thrown by controller methods to HTTP statuses and failed CommonResult bodies
 * carrying the exception message. Spring picks the most specific matching handler, so the
 * Exception handler catches only what the others miss, and it alone logs. Exceptions raised in the
 * security filter chain never reach here; those 401s come from the entry point in
 * WebSecurityConfig.
 */
package com.branovik.base.core.common.exception.handler;

import com.branovik.base.core.common.response.CommonResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 把接口抛出的异常转换成失败的 CommonResult
 */
@RestControllerAdvice
public class GlobalExceptionHandler {
    private static final Logger LOG = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler({AuthenticationException.class, AccessDeniedException.class})
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    public CommonResult<String> handleAuthentication(Exception e) {
        // Access denied is reported as 401 too, with the same body shape.
        return new CommonResult<>(false, e.getMessage());
    }

    @ExceptionHandler({com.branovik.base.core.common.exception.bean.BaseException.class,
            com.branovik.base.exception.BaseException.class, com.branovik.base.exception.WorkFlowException.class})
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public CommonResult<String> handleBusiness(RuntimeException e) {
        return new CommonResult<>(false, e.getMessage());
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public CommonResult<String> handleInvalid(MethodArgumentNotValidException e) {
        FieldError error = e.getBindingResult().getFieldError();
        // Reports only the first field error, as "field message", e.g. "name must not be blank".
        // Without a field error, the exception's own message is used.
        return new CommonResult<>(false, error == null ? e.getMessage() : error.getField() + " " + error.getDefaultMessage());
    }

    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public CommonResult<String> handle(Exception e) {
        LOG.error(e.getMessage(), e);
        return new CommonResult<>(false, e.getMessage());
    }
}
