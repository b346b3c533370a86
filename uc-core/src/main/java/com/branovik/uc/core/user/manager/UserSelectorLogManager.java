/*
 * Contract for remembering what the current user picked in selectors, keyed by one of the type
 * strings below. addLog records picks, getLogIds returns them newest first, and
 * removeSixMonthBefore prunes old entries.
 */
package com.branovik.uc.core.user.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.UserSelectorLog;

import java.util.List;

/**
 * 用户选择记录 业务接口
 */
public interface UserSelectorLogManager extends BaseManager<UserSelectorLog> {
    String TYPE_USER = "user";
    String TYPE_ORG = "org";
    String TYPE_POST = "post";
    String TYPE_JOB = "job";
    String TYPE_ROLE = "role";

    /**
     * 记录当前用户选择的对象（再次选择的只保留最近一次）
     */
    void addLog(String type, List<String> logIds);

    /**
     * 删除 6 个月前的记录
     */
    void removeSixMonthBefore();

    /**
     * 当前用户最近选过的该类型对象的 id，最近的在前
     */
    List<String> getLogIds(String type);
}
