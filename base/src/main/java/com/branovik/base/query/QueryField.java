/*
 * One filter condition: a property (or column) compared to a value with an operation, joined to
 * other conditions by a relation, inside a named group.
 */
package com.branovik.base.query;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.core.enums.entity.QueryOP;

/**
 * 一个查询条件：字段（属性名或列名）、值、比较方式、与其它条件的关系
 */
public class QueryField {
    private String property;
    private Object value;
    /**
     * Defaults make a bare condition an AND-ed equality in group "main".
     */
    private QueryOP operation = QueryOP.EQUAL;
    private FieldRelation relation = FieldRelation.AND;
    private String group = "main";

    public QueryField() {
    }

    public QueryField(String property, Object value, QueryOP operation) {
        this.property = property;
        this.value = value;
        this.operation = operation;
    }

    /**
     * Each longer constructor delegates to the shorter one and then overrides one more default, so
     * any field not passed keeps its default.
     */
    public QueryField(String property, Object value, QueryOP operation, FieldRelation relation) {
        this(property, value, operation);
        this.relation = relation;
    }

    public QueryField(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        this(property, value, operation, relation);
        this.group = group;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public QueryOP getOperation() {
        return operation;
    }

    public void setOperation(QueryOP operation) {
        this.operation = operation;
    }

    public FieldRelation getRelation() {
        return relation;
    }

    public void setRelation(FieldRelation relation) {
        this.relation = relation;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
