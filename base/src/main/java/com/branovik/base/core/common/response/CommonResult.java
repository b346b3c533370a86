/*
 * Response envelope with a success flag, message, payload and error code. Because state defaults
 * to true, the no-argument and message-only constructors yield successes. Static factories create
 * instances, while value and message mutate and return the same instance for chaining.
 */
package com.branovik.base.core.common.response;

import java.io.Serializable;

/**
 * 统一的接口返回结果
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CommonResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean state = true;
    private String message;
    private T value;
    // Left null by every constructor and factory; only setErrorCode sets it.
    private String errorCode;

    public CommonResult() {
    }

    public CommonResult(String message) {
        this.message = message;
    }

    public CommonResult(boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public CommonResult(boolean state, String message, T value) {
        this.state = state;
        this.message = message;
        this.value = value;
    }

    public static CommonResult ok() {
        return new CommonResult();
    }

    // A failure with no message, unlike error(String), which sets one.
    public static CommonResult error() {
        return new CommonResult(false, null);
    }

    public static <T> CommonResult<T> success(T value) {
        return new CommonResult<>(true, null, value);
    }

    public static <T> CommonResult<T> error(String message) {
        return new CommonResult<>(false, message);
    }

    public <V> CommonResult<V> value(V value) {
        // Returns this same object retyped rather than a copy, so earlier references see the new
        // value. ok().message("saved").value(id) gives one result with state true, message "saved"
        // and value id.
        CommonResult<V> result = (CommonResult<V>) this;
        result.value = value;
        return result;
    }

    public CommonResult<T> message(String message) {
        this.message = message;
        return this;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
