/*
 * Exposes user security-question records over REST in two flavours. Admin endpoints take a record
 * id or user id from the request, while personal-centre endpoints read the user id from
 * ContextUtil, so a caller only touches their own record. Reads and saves go through the
 * baseService inherited from BaseController, and account activation goes through the separately
 * injected UserQuestionManager. Apart from getDetail, each method returns the CommonResult built
 * by the service unchanged, so success or failure is decided there.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.manager.UserQuestionManager;
import com.branovik.uc.model.UserQuestion;
import com.branovik.uc.params.user.UserQuestionVo;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户密保问题表控制器
 *
 */
@RestController
@RequestMapping("/api/userQuestion/v1/")
public class UserQuestionController extends BaseController<UserQuestionManager, UserQuestion> {

    @Resource
    UserQuestionManager userQuestionManager;


    /**
     * 根据id获取用户密保问题数据详情
     *
     * @param id
     * @return
     * @throws Exception
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取用户密保问题数据详情", httpMethod = "GET", notes = "根据id获取用户密保问题数据详情")
    public CommonResult<UserQuestion> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true)
                                                @RequestParam(required = true) String id) throws Exception {
        // The service returns the bare entity here, so the controller wraps it in a success result
        // itself. Because the parameter is required, Spring rejects a request with no id before
        // this line runs.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 根据用户id获取用户密保问题数据详情
     * @param userId
     * @return
     * @throws Exception
     */
    @GetMapping("user/getByUserId")
    @ApiOperation(value = "根据id获取用户密保问题数据详情", httpMethod = "GET", notes = "根据id获取用户密保问题数据详情")
    public CommonResult<UserQuestion> getByUserId(@ApiParam(name = "userId", value = "用户Id", required = true)
                                                  @RequestParam(required = true) String userId) throws Exception {
        // Unlike getFrontByUserId, the user id comes from the request, so any user's record can be
        // asked for through this path.
        return baseService.getByUserId(userId);
    }

    /**
     * 后台配置用户密保问题
     *
     * @param userQuestion
     * @return
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新用户密保问题数据", httpMethod = "POST", notes = "新增,更新用户密保问题数据")
    public CommonResult<String> save(@ApiParam(name = "UserQuestion", value = "用户密保问题对象", required = true)
                                    @RequestBody UserQuestion userQuestion) throws Exception {
        // The userId inside the body is saved as sent, and createOrUpdate decides whether this
        // inserts or updates.
        return baseService.createOrUpdate(userQuestion);
    }

    /**
     * 个人中心编辑当前用户的密保问题
     *
     * @param userQuestion
     * @return
     */
    @PostMapping("front/save")
    @ApiOperation(value = "新增,更新用户密保问题数据", httpMethod = "POST", notes = "新增,更新用户密保问题数据")
    public CommonResult<String> frontSave(@ApiParam(name = "UserQuestion", value = "用户密保问题对象", required = true)
                                     @RequestBody UserQuestion userQuestion) throws Exception {
        // Overwrites whatever userId the client sent with the logged-in user's id before saving,
        // so the personal-centre form only ever writes the caller's own record. This must stay
        // ahead of the save call, or the client's value would be stored.
        userQuestion.setUserId(ContextUtil.getCurrentUserId());
        return baseService.createOrUpdate(userQuestion);
    }

    /**
     * 获取当前用户的密保问题数据详情
     *
     * @return
     * @throws Exception
     */
    @GetMapping("user/front/getByUserId")
    @ApiOperation(value = "根据id获取用户密保问题数据详情", httpMethod = "GET", notes = "根据id获取用户密保问题数据详情")
    public CommonResult<UserQuestion> getFrontByUserId() throws Exception {
        // The id is taken from the request context rather than a parameter, which is why this
        // endpoint takes no arguments.
        String currentUserId = ContextUtil.getCurrentUserId();
        return baseService.getByUserId(currentUserId);
    }

    /**
     * 账户激活
     *
     * @param userQuestionVo
     * @return
     */
    @RequestMapping(value = "user/activateUser", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "账户激活", httpMethod = "POST", notes = "账户激活")
    public CommonResult<String> activateUser(@ApiParam(name = "UserQuestionVo", value = "用户密码相关参数", required = true)
                                             @RequestBody UserQuestionVo userQuestionVo) throws Exception {
        // All activation logic lives in the manager; the controller passes the body through and
        // returns the manager's result.
        return userQuestionManager.activateUser(userQuestionVo);
    }

}
