package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.model.UcJobLevel;

import io.swagger.annotations.ApiModelProperty;

/**
 * Query parameters for finding UcJobLevel records by name and code. toQueryFilter takes the filter
 * built by QueryParam and adds an exact-match condition for each of the two fields that is not
 * empty, joining the conditions with AND.
 */
public class JobLevelSync extends QueryParam<UcJobLevel> {

    @ApiModelProperty(name = "name", notes = "职务名称", required = true)
    private String name;
    @ApiModelProperty(name = "code", notes = "职位唯一标识", required = true)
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
    public QueryFilter<UcJobLevel> toQueryFilter() {
        // Starting from the parent's filter keeps whatever QueryParam puts into it, and the name
        // and code conditions are added on top.
        QueryFilter<UcJobLevel> filter = super.toQueryFilter();

        // A name that BeanUtils reports as empty adds no condition, so with both fields empty the
        // parent filter comes back unchanged despite the Swagger required flags.
        if (BeanUtils.isNotEmpty(this.name)) {
            filter.withQuery(new QueryField("name", this.name, QueryOP.EQUAL, FieldRelation.AND));
        }
        // With both fields set, the filter matches name equal to the given name AND code equal to
        // the given code.
        if (BeanUtils.isNotEmpty(this.code)) {
            filter.withQuery(new QueryField("code", this.code, QueryOP.EQUAL,
                    FieldRelation.AND));
        }
        return filter;
    }
}
