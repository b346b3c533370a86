/*
 * Base for request parameters of open endpoints: it carries paging and an org-code keyword and
 * turns them into a QueryFilter.
 */
package com.branovik.base.query;

import com.branovik.base.core.domain.query.QueryFilter;

/**
 * 开放接口的查询参数，由子类转换成查询对象
 */
public class QueryParam<T> {
    /**
     * Starts with a default PageBean, so a request without paging still asks for page 1 of 10.
     */
    private PageBean pageBean = new PageBean();
    private String orgCodeWord;

    /**
     * Builds an empty filter carrying only the paging; orgCodeWord is not applied here, so
     * subclasses that need more conditions must add them to the returned filter.
     */
    public QueryFilter<T> toQueryFilter() {
        QueryFilter<T> filter = QueryFilter.build();
        filter.setPageBean(pageBean);
        return filter;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public String getOrgCodeWord() {
        return orgCodeWord;
    }

    public void setOrgCodeWord(String orgCodeWord) {
        this.orgCodeWord = orgCodeWord;
    }
}
