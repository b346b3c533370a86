/*
 * Serializable entity base whose primary-key value is null unless a subclass overrides pkVal.
 */
package com.branovik.base.entity;

import java.io.Serializable;

/**
 * 实体基类（无审计字段）
 */
public class BaseModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键值
     */
    protected Serializable pkVal() {
        return null;
    }
}
