/*
 * Empty serializable base type holding nothing beyond its serialVersionUID.
 */
package com.branovik.base.core.common.domain.vo;

import java.io.Serializable;

/**
 * 视图对象基类
 */
public class BaseVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
