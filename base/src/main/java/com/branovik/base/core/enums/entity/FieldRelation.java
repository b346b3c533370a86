/*
 * How a condition joins the one before it; OR makes BaseManagerImpl call or() first.
 */
package com.branovik.base.core.enums.entity;

/**
 * 查询条件之间的关系
 */
public enum FieldRelation {
    AND, OR
}
