/*
 * Manager contract for users' security questions: single lookup, save, user activation and
 * per-user lookup. Save and activation report their outcome through CommonResult, and activation
 * may also throw.
 */
package com.branovik.uc.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UserQuestion;
import com.branovik.uc.params.user.UserQuestionVo;

/**
 * 用户密保问题 处理接口
 */
public interface UserQuestionManager extends BaseManager<UserQuestion> {

    UserQuestion getDetail(String id);

    CommonResult<String> createOrUpdate(UserQuestion userQuestion);

    /**
     * 激活用户：校验并修改密码，重新创建用户密保问题
     */
    CommonResult<String> activateUser(UserQuestionVo userQuestionVo) throws Exception;

    /**
     * 用户的密保问题（不含答案）
     */
    CommonResult<UserQuestion> getByUserId(String userId);
}
