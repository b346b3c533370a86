/*
 * Implements the generic manager on MyBatis-Plus ServiceImpl and hands create, read, update and
 * delete to the inherited service methods. convert2Wrapper turns a QueryFilter into a
 * QueryWrapper. The main group of conditions is applied directly, each other group becomes one
 * parenthesised AND block, and sort fields become ORDER BY entries. Every field name goes through
 * column, which maps entity properties to their columns and rejects anything that is not a plain
 * identifier.
 */
package com.branovik.base.mybatisplus.mvc.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用业务处理实现：增删改查与查询对象到 SQL 条件的转换
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {
    /**
     * Matches a letter-led identifier with an optional single alias prefix, such as user_name or
     * t.user_name; spaces, quotes and brackets never match.
     */
    private static final Pattern COLUMN = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)?");
    /**
     * Conditions with no group, or with this group name, are applied outside any nested block.
     */
    private static final String MAIN_GROUP = "main";

    @Override
    public T get(String id) {
        return getById(id);
    }

    @Override
    public void create(T entity) {
        save(entity);
    }

    @Override
    public void update(T entity) {
        updateById(entity);
    }

    @Override
    public void remove(String id) {
        removeById(id);
    }

    @Override
    public void removeByIds(String... ids) {
        // The List argument resolves to the inherited Collection overload, not back to this
        // varargs method.
        removeByIds(Arrays.asList(ids));
    }

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        QueryWrapper<T> wrapper = convert2Wrapper(queryFilter, currentModelClass());
        // A null page bean lists every matching row without paging.
        if (queryFilter.getPageBean() == null) {
            return new PageList<>(list(wrapper));
        }
        IPage<T> page = baseMapper.selectPage(convert2IPage(queryFilter.getPageBean()), wrapper);
        return new PageList<>(page);
    }

    @Override
    public List<T> queryNoPage(QueryFilter<T> queryFilter) {
        return list(convert2Wrapper(queryFilter, currentModelClass()));
    }

    @Override
    public void LogicDeleteByIdsWithFill(String[] ids) {
        // The true flag asks MyBatis-Plus to run the update fill while deleting.
        removeByIds(Arrays.asList(ids), true);
    }

    protected Class<T> currentModelClass() {
        return getEntityClass();
    }

    /**
     * 把查询条件的值按字段名放入附加参数，供自定义 SQL 使用
     */
    protected void copyQuerysInParams(QueryFilter<T> queryFilter) {
        for (QueryField field : queryFilter.getQuerys()) {
            // A property that occurs twice keeps the value of its last condition.
            queryFilter.getParams().put(field.getProperty(), field.getValue());
        }
    }

    protected IPage<T> convert2IPage(PageBean pageBean) {
        PageBean bean = pageBean == null ? new PageBean() : pageBean;
        // A null showTotal still runs the count query; only an explicit false skips it.
        return new Page<>(bean.getPage(), bean.getPageSize(), !Boolean.FALSE.equals(bean.getShowTotal()));
    }

    /**
     * 把查询对象转换成 MyBatis-Plus 的条件：字段可以是实体属性名，也可以是列名（可带表别名）
     */
    public QueryWrapper<T> convert2Wrapper(QueryFilter<T> queryFilter, Class<T> clazz) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        if (queryFilter == null) {
            return wrapper;
        }
        Map<String, List<QueryField>> groups = new LinkedHashMap<>();
        for (QueryField field : queryFilter.getQuerys()) {
            // The map keeps first-seen order, so non-main groups become nested blocks in the order
            // their first condition appears.
            String group = field.getGroup() == null ? MAIN_GROUP : field.getGroup();
            groups.computeIfAbsent(group, key -> new ArrayList<>()).add(field);
        }
        // All main conditions come first, even when listed after grouped ones, so an OR relation
        // on a main condition joins it to the main condition before it.
        groups.getOrDefault(MAIN_GROUP, new ArrayList<>()).forEach(field -> addCondition(wrapper, field, clazz));
        groups.forEach((group, fields) -> {
            if (!MAIN_GROUP.equals(group)) {
                // Each group is wrapped as AND ( ... ), so an OR inside the group stays inside the
                // parentheses. Example: main a = 1 plus group g with b = 2 OR c = 3 gives a = 1
                // AND (b = 2 OR c = 3).
                wrapper.and(nested -> fields.forEach(field -> addCondition(nested, field, clazz)));
            }
        });
        for (FieldSort sort : queryFilter.getSorter()) {
            // Any direction other than DESC, null included, sorts ascending.
            wrapper.orderBy(true, sort.getDirection() != Direction.DESC, column(sort.getProperty(), clazz));
        }
        return wrapper;
    }

    private void addCondition(QueryWrapper<T> wrapper, QueryField field, Class<T> clazz) {
        String column = column(field.getProperty(), clazz);
        Object value = field.getValue();
        // Calling or() before the condition joins it to the previous one with OR; otherwise
        // conditions join with AND.
        if (field.getRelation() == FieldRelation.OR) {
            wrapper.or();
        }
        switch (field.getOperation()) {
            case NOT_EQUAL -> wrapper.ne(column, value);
            case GREAT -> wrapper.gt(column, value);
            case GREAT_EQUAL -> wrapper.ge(column, value);
            case LESS -> wrapper.lt(column, value);
            case LESS_EQUAL -> wrapper.le(column, value);
            case LIKE -> wrapper.like(column, value);
            case LEFT_LIKE -> wrapper.likeLeft(column, value);
            case RIGHT_LIKE -> wrapper.likeRight(column, value);
            case IS_NULL -> wrapper.isNull(column);
            case NOTNULL -> wrapper.isNotNull(column);
            case IN, NOT_IN -> {
                Collection<?> values = toCollection(value);
                // An empty list cannot form an IN clause, so IN adds a condition that matches
                // nothing and NOT_IN adds one that matches everything.
                if (values.isEmpty()) {
                    wrapper.apply(field.getOperation() == com.branovik.base.core.enums.entity.QueryOP.IN ? "1 = 0" : "1 = 1");
                } else if (field.getOperation() == com.branovik.base.core.enums.entity.QueryOP.IN) {
                    wrapper.in(column, values);
                } else {
                    wrapper.notIn(column, values);
                }
            }
            case BETWEEN -> {
                List<?> range = new ArrayList<>(toCollection(value));
                // Needs at least two values, taken in order as the lower and upper bound; the text
                // "1,10" gives the strings "1" and "10", and any later values are ignored.
                wrapper.between(column, range.get(0), range.get(1));
            }
            // EQUAL falls through to this equality check.
            default -> wrapper.eq(column, value);
        }
    }

    private static Collection<?> toCollection(Object value) {
        if (value == null) {
            return new ArrayList<>();
        }
        if (value instanceof Collection<?> collection) {
            return collection;
        }
        if (value instanceof Object[] array) {
            return Arrays.asList(array);
        }
        String text = value.toString().trim();
        // Text is split on commas without trimming each piece, so "a, b" gives "a" and " b"; blank
        // text gives an empty list.
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(","));
    }

    /**
     * 属性名换成实体的列名；其它字段只能是合法的列名
     */
    private String column(String property, Class<T> clazz) {
        TableInfo tableInfo = clazz == null ? null : TableInfoHelper.getTableInfo(clazz);
        if (tableInfo != null && property != null) {
            // Entity properties take precedence: the key property maps to the key column, and
            // other properties map to their mapped columns.
            if (property.equals(tableInfo.getKeyProperty())) {
                return tableInfo.getKeyColumn();
            }
            for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
                if (property.equals(fieldInfo.getProperty())) {
                    return fieldInfo.getColumn();
                }
            }
        }
        // Any other name must be a plain identifier; for example, "name desc" fails on the space
        // and raises BaseException.
        if (property == null || !COLUMN.matcher(property).matches()) {
            throw new BaseException("非法的查询字段: " + property);
        }
        return property;
    }
}
