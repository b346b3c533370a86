/*
 * Builds the user-role sync list query over UserRole from a freshly built filter. The filter holds
 * the caller's paging, a fixed restriction to the current system id, and an optional inclusive
 * time window. timeType "update" applies the window to uur.update_time_; any other value,
 * including the default "create" and null, applies it to uur.create_time_. Unlike PostSync, there
 * are no name or code conditions.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/***
 * @Description 用户角色配置列表查询参数
 */
public class UserRoleSync extends QueryParam<UserRole> {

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

    @Override
    public QueryFilter<UserRole> toQueryFilter() {
        // The filter is built from scratch instead of from super.toQueryFilter(), so only the
        // paging and conditions set in this method are present.
        QueryFilter<UserRole> filter = QueryFilter.build();
        filter.setPageBean(pageBean);
        // Added on every call, with the id read from ContextUtil at the time of the call. This
        // addFilter call passes no FieldRelation, unlike the one in RoleSync.
        filter.addFilter("sys_id_", ContextUtil.getCurrentSystemId(), QueryOP.EQUAL);
        // The constant comes first in the equals call, so a null timeType does not throw and falls
        // into the create branch.
        if ("update".equals(timeType)) {
            if (BeanUtils.isNotEmpty(startTime)) {
                // The column keys carry the uur. prefix, unlike the bare column names used in
                // PostSync.
                filter.withQuery(new QueryField("uur.update_time_", startTime, QueryOP.GREAT_EQUAL, FieldRelation.AND));
            }
            if (BeanUtils.isNotEmpty(endTime)) {
                // With both bounds set, the two conditions give startTime <= uur.update_time_ <=
                // endTime. With neither set, only the paging and the system restriction remain.
                filter.withQuery(new QueryField("uur.update_time_", endTime, QueryOP.LESS_EQUAL, FieldRelation.AND));
            }
        } else {
            if (BeanUtils.isNotEmpty(startTime)) {
                // Default branch: the same inclusive bounds are applied to uur.create_time_.
                filter.withQuery(new QueryField("uur.create_time_", startTime, QueryOP.GREAT_EQUAL, FieldRelation.AND));
            }
            if (BeanUtils.isNotEmpty(endTime)) {
                filter.withQuery(new QueryField("uur.create_time_", endTime, QueryOP.LESS_EQUAL, FieldRelation.AND));
            }
        }
        // The filter holds the paging, the system restriction, and zero to two time conditions.
        return filter;
    }
}
