/*
 * Comparison for one condition; BaseManagerImpl maps each value to a wrapper call, with EQUAL in
 * the default branch.
 */
package com.branovik.base.core.enums.entity;

/**
 * 查询条件的比较方式
 */
public enum QueryOP {
    EQUAL, NOT_EQUAL, GREAT, GREAT_EQUAL, LESS, LESS_EQUAL, LIKE, LEFT_LIKE, RIGHT_LIKE, IN, NOT_IN, IS_NULL, NOTNULL, BETWEEN
}
