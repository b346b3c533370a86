/*
 * Serves the user-job-level relation records under /api/ucUserJobLevel/v1/, with every endpoint
 * passing its work to the inherited baseService manager. The detail read by primary key is wrapped
 * here in a success CommonResult. The lookup by user id forwards the manager's own result object.
 * Save works out its reply text from the id on the posted body and then creates or updates the
 * record through the manager.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.UcUserJobLevelManager;
import com.branovik.uc.model.UcUserJobLevel;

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
 *  用户职务级别关系表
 * 控制器,前端数据处理层
 * </pre>
 *
 */
@RestController
@RequestMapping({"/api/ucUserJobLevel/v1/"})
public class UcUserJobLevelController extends BaseController<UcUserJobLevelManager, UcUserJobLevel> {

    /**
     * 根据主键获取用户职务级别关系表详情
     *
     * @param id 主键id
     * @return CommonResult
     */
    @GetMapping(value = "/getDetail")
    @ApiOperation(value = "根据id获取用户职务级别关系表数据详情", httpMethod = "GET", notes = "根据id获取用户职务级别关系表数据详情")
    public CommonResult<UcUserJobLevel> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // The record found by primary key becomes the value of a fresh success result. No check is
        // made here for a missing record, so the manager's return value is passed on as is.
        return CommonResult.ok().value(this.baseService.getDetail(id));
    }
  
  
    /**
     * 新增,更新用户职务级别关系表数据
     * @param ucUserJobLevel 用户职务级别关系表对象
     * @return CommonResult
     */
    @PostMapping(value = "/save")
    @ApiOperation(value = "新增,更新用户职务级别关系表数据", httpMethod = "POST", notes = "新增,更新用户职务级别关系表数据")
    public CommonResult<String> save(@ApiParam(name = "UcUserJobLevel", value = "用户职务级别关系表对象", required = true) @RequestBody UcUserJobLevel ucUserJobLevel) throws Exception {
        // The add-or-update wording is chosen before the manager is called, from the id as posted.
        // For example, a body with no id yields the add text, and a body carrying an existing id
        // yields the update text.
        String msg=StringUtil.isEmpty(ucUserJobLevel.getId())? "添加用户职务级别关系表成功": "更新用户职务级别关系表成功";
        // The manager decides whether to insert or update. Any exception it throws skips the
        // success reply below.
        this.baseService.createOrUpdate(ucUserJobLevel);
        return CommonResult.ok().message(msg);
    }

    /**
     * 根据用户id获取用户职务级别
     * @param userId 用户Id
     * @return  CommonResult<UcUserJobLevel>
     */
    @GetMapping(value = "/getByUserId")
    @ApiOperation(value = "根据用户Id获取职务级别详情", httpMethod = "GET", notes = "根据用户Id获取职务级别详情")
    public CommonResult<UcUserJobLevel> getByUserId(@ApiParam(name = "userId", value = "用户Id", required = true) @RequestParam(required = true) String userId) throws Exception {
        // The CommonResult is produced by the manager rather than built here, so its status and
        // message are whatever getByUserId sets.
        return this.baseService.getByUserId(userId);
    }
}
