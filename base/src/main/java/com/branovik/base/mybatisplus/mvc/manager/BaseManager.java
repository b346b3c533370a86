/*
 * Generic create, read, update, delete and query contract on top of MyBatis-Plus IService, taking
 * a QueryFilter for paged and unpaged lists and string ids for single and bulk operations.
 */
package com.branovik.base.mybatisplus.mvc.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;

import java.util.List;

/**
 * 通用业务处理接口
 */
public interface BaseManager<T> extends IService<T> {

    T get(String id);

    void create(T entity);

    void update(T entity);

    void remove(String id);

    void removeByIds(String... ids);

    PageList<T> query(QueryFilter<T> queryFilter);

    List<T> queryNoPage(QueryFilter<T> queryFilter);

    /**
     * 逻辑删除并填充更新字段
     */
    void LogicDeleteByIdsWithFill(String[] ids);
}
