/*
 * Base for controllers whose first type argument names a manager bean that is looked up after
 * construction; it exposes POST /query for paged queries through that manager.
 */
package com.branovik.base.mybatisplus.mvc.controller;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 控制器基类：注入实体的业务处理类（baseService），并提供分页查询
 */
@SuppressWarnings("unchecked")
public abstract class BaseController<M, T> {

    protected M baseService;

    @Resource
    private ApplicationContext applicationContext;

    /**
     * 按子类声明的泛型找到业务处理类；未声明泛型的子类自己注入所需的处理类
     */
    @PostConstruct
    void initBaseService() {
        // For FooController extends BaseController<FooManager, Foo>, this resolves FooManager and
        // fetches the bean of that type; if the argument cannot be resolved, nothing is injected.
        Class<?> managerClass = ResolvableType.forClass(getClass()).as(BaseController.class).getGeneric(0).resolve();
        if (managerClass != null && managerClass != Object.class) {
            baseService = (M) applicationContext.getBean(managerClass);
        }
    }

    protected T getById(String id) {
        // This method and query both cast to BaseManager, so M must implement it and baseService
        // must already be set.
        return ((BaseManager<T>) baseService).get(id);
    }

    @PostMapping("/query")
    public PageList<T> query(@RequestBody QueryFilter<T> queryFilter) {
        return ((BaseManager<T>) baseService).query(queryFilter);
    }
}
