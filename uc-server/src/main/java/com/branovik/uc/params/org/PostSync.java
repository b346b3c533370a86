/*
 * Builds the post sync list query over OrgPost from a freshly built filter rather than the base
 * class filter. It attaches the caller's pageBean, optional exact matches on name and code, and an
 * optional time window. timeType chooses the column the window applies to: "update" selects
 * UPDATE_TIME_, and any other value, including the default "create" and null, selects
 * CREATE_TIME_. startTime and endTime are inclusive and either may be left out, which leaves that
 * side of the range open. All conditions are joined by AND.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.core.org.model.OrgPost;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/***
 * @Description 岗位同步配置列表查询参数
 */
public class PostSync extends QueryParam<OrgPost> {

    /**
     * 岗位名称
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "name", notes = "岗位名称", required = true)
    private String name;

    /**
     * 岗位代码
     * 查询条件：等于
     **/
    @ApiModelProperty(name = "code", notes = "岗位唯一代码", required = true)
    private String code;

    /**
     * 分页信息
     **/
    @ApiModelProperty(name = "pageBean", notes = "分页信息")
    private PageBean pageBean;

    /**
     * 同步开始时间
     */
    @ApiModelProperty(name = "startTime", notes = "同步开始时间")
    private LocalDateTime startTime;

    /**
     * 同步结束时间
     */
    @ApiModelProperty(name = "endTime", notes = "同步结束时间")
    private LocalDateTime endTime;

    /**
     * 时间类型：create：创建时间，update：更新时间
     */
    @ApiModelProperty(name = "timeType", notes = "时间类型：create：创建时间，update：更新时间")
    private String timeType = "create";

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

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
    public QueryFilter<OrgPost> toQueryFilter() {
        // Unlike OrgSync and RoleSync, this starts from QueryFilter.build() instead of
        // super.toQueryFilter(), so paging comes only from the pageBean set on the next line.
        QueryFilter<OrgPost> filter = QueryFilter.build();
        // pageBean is handed over unchanged, including when the request left it null.
        filter.setPageBean(pageBean);
        if (BeanUtils.isNotEmpty(name)) {
            // Exact match on the POS_NAME_ key; a name that BeanUtils treats as empty adds no
            // condition.
            filter.withQuery(new QueryField("POS_NAME_", name, QueryOP.EQUAL, FieldRelation.AND));
        }
        if (BeanUtils.isNotEmpty(code)) {
            filter.withQuery(new QueryField("CODE_", code, QueryOP.EQUAL, FieldRelation.AND));
        }
        // The constant comes first in the equals call, so a null timeType does not throw. Null and
        // any other spelling, such as "Update", fall through to the create branch.
        if ("update".equals(timeType)) {
            if (BeanUtils.isNotEmpty(startTime)) {
                // Inclusive lower bound. With only startTime set, the filter gets the single
                // condition UPDATE_TIME_ >= startTime and has no upper limit.
                filter.withQuery(new QueryField("UPDATE_TIME_", startTime, QueryOP.GREAT_EQUAL, FieldRelation.AND));
            }
            if (BeanUtils.isNotEmpty(endTime)) {
                // A second condition on the same column closes the range, giving startTime <=
                // UPDATE_TIME_ <= endTime. If endTime is earlier than startTime, both conditions
                // cannot hold together, so no row matches; nothing here rejects that input.
                filter.withQuery(new QueryField("UPDATE_TIME_", endTime, QueryOP.LESS_EQUAL, FieldRelation.AND));
            }
        } else {
            // Default branch: the same inclusive window is applied to CREATE_TIME_ instead.
            if (BeanUtils.isNotEmpty(startTime)) {
                filter.withQuery(new QueryField("CREATE_TIME_", startTime, QueryOP.GREAT_EQUAL, FieldRelation.AND));
            }
            if (BeanUtils.isNotEmpty(endTime)) {
                filter.withQuery(new QueryField("CREATE_TIME_", endTime, QueryOP.LESS_EQUAL, FieldRelation.AND));
            }
        }
        // The filter carries the paging plus between zero and four conditions joined by AND.
        return filter;
    }
}
