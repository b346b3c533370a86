/*
 * Turns an organization sync list request into a QueryFilter over Org. It starts from the filter
 * produced by the QueryParam base class and appends an exact-match condition for name and one for
 * code, joined by AND. Each condition is added only when BeanUtils.isNotEmpty accepts the value.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.core.org.model.Org;

import io.swagger.annotations.ApiModelProperty;

/***
 * @Description 单位同步配置列表查询
 */
public class OrgSync extends QueryParam<Org> {

    /**
     * 组织名称
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "name", notes = "组织名称", required = true)
    private String name;

    /**
     * 组织代码
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "code", notes = "组织代码", required = true)
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public QueryFilter<Org> toQueryFilter() {
        // The base class filter is reused, so whatever QueryParam sets up is kept and the
        // conditions below are appended to it.
        QueryFilter<Org> filter = super.toQueryFilter();
        if (BeanUtils.isNotEmpty(name)) {
            // The keys here are the property names name and code, unlike PostSync, which uses
            // upper-case column keys such as POS_NAME_.
            filter.withQuery(new QueryField("name", name, QueryOP.EQUAL, FieldRelation.AND));
        }
        if (BeanUtils.isNotEmpty(code)) {
            filter.withQuery(new QueryField("code", code, QueryOP.EQUAL, FieldRelation.AND));
        }
        return filter;
    }
}
