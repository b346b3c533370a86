/*
 * Carries one query request to the manager layer: paging, a list of conditions, sort fields and
 * extra named parameters. Conditions are added fluently through withQuery or through the addFilter
 * overloads. BaseManagerImpl turns them into MyBatis-Plus conditions, grouping them by group name.
 * A non-null page bean means a paged query, and withOutPage clears it so the same filter lists
 * every matching row.
 */
package com.branovik.base.core.domain.query;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用查询对象：分页、查询条件、排序与附加参数
 */
public class QueryFilter<T> {
    /**
     * Starts as a default PageBean, so a new filter is paged unless withOutPage or
     * setPageBean(null) clears it.
     */
    private PageBean pageBean = new PageBean();
    private List<QueryField> querys = new ArrayList<>();
    private List<FieldSort> sorter = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();

    public static <T> QueryFilter<T> build() {
        return new QueryFilter<>();
    }

    public QueryFilter<T> withQuery(QueryField field) {
        querys.add(field);
        return this;
    }

    /**
     * 不分页查询
     */
    public QueryFilter<T> withOutPage() {
        this.pageBean = null;
        return this;
    }

    public void addFilter(String property, Object value, QueryOP operation) {
        querys.add(new QueryField(property, value, operation));
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation) {
        querys.add(new QueryField(property, value, operation, relation));
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        querys.add(new QueryField(property, value, operation, relation, group));
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public List<QueryField> getQuerys() {
        return querys;
    }

    public void setQuerys(List<QueryField> querys) {
        // Null becomes an empty list, so getQuerys never returns null and callers can iterate
        // without checks; setSorter and setParams keep the same rule.
        this.querys = querys == null ? new ArrayList<>() : querys;
    }

    public List<FieldSort> getSorter() {
        return sorter;
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter == null ? new ArrayList<>() : sorter;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params == null ? new HashMap<>() : params;
    }
}
