/*
 * Exposes REST endpoints under /api/ucUserJob/v1/ that read and save user-job relation records by
 * passing every call to the manager that BaseController holds as baseService. The read by record
 * id wraps the manager's result in a success CommonResult. The lookup by user id returns the
 * manager's own CommonResult unchanged. Saves choose their success message from the incoming id
 * and then hand the object on.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.UcUserJobManager;
import com.branovik.uc.model.UcUserJob;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 *  用户职务关系表
 * 控制器,前端数据处理层
 * </pre>
 *
 */
@RestController
@RequestMapping({"/api/ucUserJob/v1/"})
public class UcUserJobController extends BaseController<UcUserJobManager, UcUserJob> {

    /**
     * 根据主键获取用户职务关系表详情
     *
     * @param id 主键id
     * @return CommonResult
     */
    @GetMapping(value = "/getDetail")
    @ApiOperation(value = "根据id获取用户职务关系表数据详情", httpMethod = "GET", notes = "根据id获取用户职务关系表数据详情")
    public CommonResult<UcUserJob> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // The manager's detail object goes into the success result unchanged, so whatever
        // getDetail returns for an unknown id is what the client receives as the value.
        return CommonResult.ok().value(this.baseService.getDetail(id));
    }
  
  
    /**
     * 新增,更新用户职务关系表数据
     * @param ucUserJob 用户职务关系表对象
     * @return CommonResult
     */
    @PostMapping(value = "/save")
    @ApiOperation(value = "新增,更新用户职务关系表数据", httpMethod = "POST", notes = "新增,更新用户职务关系表数据")
    public CommonResult<String> save(@ApiParam(name = "UcUserJob", value = "用户职务关系表对象", required = true) @RequestBody UcUserJob ucUserJob) throws Exception {
        // The message is fixed before createOrUpdate runs, so it reflects the id the client sent.
        // A body whose id StringUtil.isEmpty treats as empty gets the add message, and any other
        // id gets the update message.
        String msg=StringUtil.isEmpty(ucUserJob.getId())? "添加用户职务关系表成功": "更新用户职务关系表成功";
        // An exception from the manager propagates out of this method, so the return line is never
        // reached and no success message is sent for a failed save.
        this.baseService.createOrUpdate(ucUserJob);
        return CommonResult.ok().message(msg);
    }

    /**
     * 根据用户id获取用户职务
     * @param userId 用户Id
     * @return  CommonResult<UcUserJob>
     */
    @GetMapping(value = "/getByUserId")
    @ApiOperation(value = "根据用户Id获取职务详情", httpMethod = "GET", notes = "根据id获取用户密保问题数据详情")
    public CommonResult<UcUserJob> getByUserId(@ApiParam(name = "userId", value = "用户Id", required = true) @RequestParam(required = true) String userId) throws Exception {
        // Unlike getDetail, this endpoint does not build a response here. The status and message
        // come from the CommonResult that the manager's getByUserId creates.
        return this.baseService.getByUserId(userId);
    }
}
