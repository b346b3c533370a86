/*
 * One page of rows with paging numbers, built from a plain list or a MyBatis-Plus IPage, or by
 * converting another PageList's rows.
 */
package com.branovik.base.core.domain.page;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.core.utils.BeanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 分页结果
 */
public class PageList<T> {
    private List<T> rows = new ArrayList<>();
    private long total;
    /**
     * Stays 1 for the no-argument and list constructors.
     */
    private long page = 1;
    private long pageSize;

    public PageList() {
    }

    public PageList(List<T> rows) {
        this.rows = rows;
        // The whole list is treated as one page: 3 rows give total 3, pageSize 3 and page 1.
        this.total = rows.size();
        this.pageSize = rows.size();
    }

    public PageList(IPage<T> page) {
        this.rows = page.getRecords();
        this.total = page.getTotal();
        this.page = page.getCurrent();
        this.pageSize = page.getSize();
    }

    public <R> PageList<R> transRowsType(Function<T, R> converter) {
        PageList<R> result = new PageList<>();
        // Only the rows are converted, into a new list. Total, page and pageSize are copied
        // unchanged, and this PageList is left as it was.
        result.rows = rows.stream().map(converter).collect(Collectors.toList());
        result.total = total;
        result.page = page;
        result.pageSize = pageSize;
        return result;
    }

    public <R> PageList<R> transRowsType(Class<R> clazz) {
        // Converts each row into an instance of clazz via BeanUtil.copyProperties.
        return transRowsType(row -> BeanUtil.copyProperties(row, clazz));
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
