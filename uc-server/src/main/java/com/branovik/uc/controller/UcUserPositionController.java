/*
 * Handles user-to-position membership under /api/ucUserPosition/v1/. The methods use two manager
 * references of the same type. getDetail and save go through the inherited baseService. Joining
 * users to a position, the paged member list and membership removal go through a separately
 * injected ucUserPositionManager field. Request parameters reach the manager as the raw strings
 * the client sent, and the manager's return value becomes the response body.
 */
package com.branovik.uc.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.UcUserPositionManager;
import com.branovik.uc.model.UcUserPosition;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 *  用户职位管理
 * 控制器,前端数据处理层
 * </pre>
 *
 */
@RestController
@RequestMapping({"/api/ucUserPosition/v1/"})
public class UcUserPositionController extends BaseController<UcUserPositionManager, UcUserPosition> {
    // Injected by Spring apart from the inherited baseService. Only the three membership endpoints
    // below call through this field.
    @Autowired
    UcUserPositionManager ucUserPositionManager;

    /**
     * 根据主键获取用户职位管理详情
     *
     * @param id 主键id
     * @return CommonResult
     */
    @GetMapping(value = "/getDetail")
    @ApiOperation(value = "根据id获取用户职位管理数据详情", httpMethod = "GET", notes = "根据id获取用户职位管理数据详情")
    public CommonResult<UcUserPosition> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // The detail record fetched by primary key is wrapped in a success result without any
        // check for a missing record.
        return CommonResult.ok().value(this.baseService.getDetail(id));
    }
  
  
    /**
     * 新增,更新用户职位管理数据
     * @param ucUserPosition 用户职位管理对象
     * @return CommonResult
     */
    @PostMapping(value = "/save")
    @ApiOperation(value = "新增,更新用户职位管理数据", httpMethod = "POST", notes = "新增,更新用户职位管理数据")
    public CommonResult<String> save(@ApiParam(name = "UcUserPosition", value = "用户职位管理对象", required = true) @RequestBody UcUserPosition ucUserPosition) throws Exception {
        // The reply text depends only on whether the posted id is empty, and it is computed before
        // createOrUpdate can act on the object.
        String msg=StringUtil.isEmpty(ucUserPosition.getId())? "添加用户职位管理成功": "更新用户职位管理成功";
        // Any exception thrown here propagates, so a failed save never reaches the success reply.
        this.baseService.createOrUpdate(ucUserPosition);
        return CommonResult.ok().message(msg);
    }

    /**
     * 用户加入到职位
     */
    @RequestMapping(value = "/saveUserPosition", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = " 用户加入到职位", httpMethod = "POST", notes = " 用户加入到职位，accounts用户帐号，多个用英文逗号隔开")
    public CommonResult<String> saveUserPosition(
            @ApiParam(name = "accounts", value = "用户帐号", required = true) @RequestParam String accounts,
            @ApiParam(name = "postCode", value = "职位编码", required = true) @RequestParam String postCode
    ) throws Exception {
        // Both parameters are forwarded as received, with accounts still a single comma-separated
        // string. The manager's CommonResult is returned directly, so its status and message are
        // the response.
        return ucUserPositionManager.saveUserPosition(accounts,postCode);
    }


    /**
     * 获取职位人员
     */
    @RequestMapping(value = "/getUserByPosition", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取职位人员（带分页信息）", httpMethod = "POST", notes = "获取职位人员列表")
    public PageList<HashMap<String, Object>> getUserByPosition(
            @ApiParam(name = "queryFilter", value = "通用查询对象") @RequestBody QueryFilter queryFilter


    ) throws Exception {
        // The manager's PageList of maps is returned as the response body itself, not inside a
        // CommonResult, unlike the other endpoints in this class.
        return ucUserPositionManager.getUserByPosition(queryFilter);
    }

    /**
     * 用户取消加入职位
     */
    @RequestMapping(value = "/delPositionUser", method = RequestMethod.DELETE, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "用户取消加入职位", httpMethod = "DELETE", notes = "用户取消加入职位，ids为用户职位关系id，多个用英文逗号隔开")
    public CommonResult<String> delPositionUser(
            @ApiParam(name = "ids", value = "用户职位关系id字符串", required = true) @RequestParam String ids

    ) throws Exception {
        // This mapping accepts only DELETE, while joining uses POST. The comma-separated ids
        // string goes to the manager unsplit, and the manager's result is returned unchanged.
        return ucUserPositionManager.delPositionUser(ids);
    }
}
