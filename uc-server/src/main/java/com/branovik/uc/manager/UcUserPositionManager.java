/*
 * Manager contract for links between users and positions. Besides single lookup, save and paging,
 * it assigns users by account to a position given by code, and finds linked users from a map of
 * string parameters. It also returns a page of users per position as generic maps and removes
 * links in bulk by comma-separated ids. Several of these methods declare a checked Exception, so
 * callers must handle or propagate it.
 */
package com.branovik.uc.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcUserPosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户职位关系 处理接口
 */
public interface UcUserPositionManager extends BaseManager<UcUserPosition> {

    UcUserPosition getDetail(String id);

    void createOrUpdate(UcUserPosition ucUserPosition);

    PageList<UcUserPosition> getUserPositionPage(QueryFilter queryFilter);

    /**
     * 用户（账号，多个用英文逗号隔开）加入职位
     */
    CommonResult<String> saveUserPosition(String accounts, String postCode) throws Exception;

    List<UcUserPosition> getPositionUser(Map<String, String> params);

    PageList<HashMap<String, Object>> getUserByPosition(QueryFilter queryFilter) throws Exception;

    /**
     * 删除用户职位关系（id，多个用英文逗号隔开）
     */
    CommonResult<String> delPositionUser(String ids) throws Exception;
}
