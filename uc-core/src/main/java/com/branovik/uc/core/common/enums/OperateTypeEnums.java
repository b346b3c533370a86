/*
 * The three operation kinds that LogOperateType can record: add, edit, delete.
 */
package com.branovik.uc.core.common.enums;

/**
 * 操作类型
 */
public enum OperateTypeEnums {
    ADD, EDIT, DELETE
}
