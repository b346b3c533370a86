/*
 * Empty serializable base type that adds only a serialVersionUID.
 */
package com.branovik.base.core.common.domain.dto;

import java.io.Serializable;

/**
 * 数据传输对象基类
 */
public class BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
