/*
 * Paging request: which page, how many rows per page, and whether the total count should also be
 * computed.
 */
package com.branovik.base.query;

/**
 * 分页参数
 */
public class PageBean {
    /**
     * Defaults give the first page of ten rows with the total shown, also when the two-argument
     * constructor is used.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    private Boolean showTotal = true;

    public PageBean() {
    }

    public PageBean(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Boolean getShowTotal() {
        return showTotal;
    }

    public void setShowTotal(Boolean showTotal) {
        this.showTotal = showTotal;
    }
}
