/*
 * Builds the role sync list query over Role. It extends the base class filter with a fixed
 * restriction to the current system id, then adds optional exact matches on name and code, all
 * joined by AND.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.ApiModelProperty;

/***
 * @Description 角色同步配置列表查询
 */
public class RoleSync extends QueryParam<Role> {

    /**
     * 角色名称
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "name", notes = "角色名称", required = true)
    private String name;

    /**
     * 角色代码
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "code", notes = "角色代码", required = true)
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
    public QueryFilter<Role> toQueryFilter() {
        QueryFilter<Role> filter = super.toQueryFilter();
        // Added on every call, even when name and code are empty, so the result is always limited
        // to one system id. The id is read from ContextUtil each time this method runs, so the
        // filter depends on the context current at that moment.
        filter.addFilter("sys_id_", ContextUtil.getCurrentSystemId(), QueryOP.EQUAL, FieldRelation.AND);
        if (BeanUtils.isNotEmpty(name)) {
            // An empty name or code adds nothing; with both empty, only the system restriction and
            // the base class filter remain.
            filter.withQuery(new QueryField("name", name, QueryOP.EQUAL, FieldRelation.AND));
        }
        if (BeanUtils.isNotEmpty(code)) {
            filter.withQuery(new QueryField("code", code, QueryOP.EQUAL, FieldRelation.AND));
        }
        return filter;
    }
}
