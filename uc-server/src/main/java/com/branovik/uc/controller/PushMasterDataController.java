package com.branovik.uc.controller;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.model.PushResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.model.PushLog;
import com.branovik.uc.service.PushMasterDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：第三方系统推送主数据接口
 * </pre>
*/
@RestController
@RequestMapping("/push/v1/")
@Api(tags = { "主数据推送" })
@ApiGroup(group = { "group_uc" })
public class PushMasterDataController{
    /**
	 * 主数据服务
	 */
	@Resource
	PushMasterDataService pushMasterDataService;
    /**
     * 推送用户数据
     */
    @RequestMapping(value = { "userData" }, method = { RequestMethod.POST }, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "推送用户数据", httpMethod = "POST", notes = "推送用户数据")
    public List<PushResult> userData(
        @ApiParam(name = "userObj", value = "用户数据", required = true)
        @RequestBody JsonNode userObj
    ) throws Exception {
        // 返回结果对象
        PushResult result = null;
        // 定义推送是否成功标识（默认是成功）
        boolean isSuccess = true;
        // 定义异常消息
        String exception = "";
        // 定义分发类型
        String disType = "";
        // A service failure is caught here and not passed on, so the caller always gets a
        // one-element list and the error travels inside the PushResult.
        try {
            result = pushMasterDataService.pushUser(userObj);
        } catch (Exception e) {
            // 如果调用server层执行异常，那么就将推送结果描述为失败
            isSuccess = false;
            // 获取推送数据的分发类型，如果存在的话
            if (BeanUtils.isNotEmpty(userObj) && userObj.has("disType")) {
                // disType is read only on the failure path. After a successful push, buildLog gets
                // an empty string.
                disType = userObj.get("disType").asText();
            }
            // 异常消息
            exception = e.getMessage();
            // 根据exception重新创建一个result返回给请求
            result = new PushResult(userObj.path("id").asText(), isSuccess, exception);
        }
        // The log is written on both success and failure, with the raw request body. Its data type here
        // must match the case that reinvoke switches on.
        pushMasterDataService.buildLog(PushLog.DATA_TYPE_USER, disType, isSuccess, userObj, exception);
        return packResult(result);
    }

    // This follows the same pattern as userData and logs under the org data type, the key that reinvoke uses
    // to route a retry back to pushOrg.
    @RequestMapping(value = { "orgData" }, method = { RequestMethod.POST }, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "推送组织数据", httpMethod = "POST", notes = "推送组织数据")
    public List<PushResult> orgData(
        @ApiParam(name = "orgObj", value = "组织数据", required = true)
        @RequestBody JsonNode orgObj
    ) throws Exception {
        // 返回结果对象
        PushResult result = null;
        // 定义推送是否成功标识（默认是成功）
        boolean isSuccess = true;
        // 定义异常消息
        String exception = "";
        // 定义分发类型
        String disType = "";
        try {
            result = pushMasterDataService.pushOrg(orgObj);
        } catch (Exception e) {
            // 如果调用server层执行异常，那么就将推送结果描述为失败
            isSuccess = false;
            // 获取推送数据的分发类型，如果存在的话
            if (BeanUtils.isNotEmpty(orgObj) && orgObj.has("disType")) {
                disType = orgObj.get("disType").asText();
            }
            // 异常消息
            exception = e.getMessage();
            // 根据exception重新创建一个result返回给请求
            result = new PushResult(orgObj.path("id").asText(), isSuccess, exception);
        }
        pushMasterDataService.buildLog(PushLog.DATA_TYPE_ORG, disType, isSuccess, orgObj, exception);
        return packResult(result);
    }

    // This follows the same pattern as userData and logs under the job data type, the key that reinvoke uses
    // to route a retry back to pushJob.
    @RequestMapping(value = { "jobData" }, method = { RequestMethod.POST }, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "推送岗位数据", httpMethod = "POST", notes = "推送岗位数据")
    public List<PushResult> jobData(
        @ApiParam(name = "jobData", value = "岗位数据", required = true)
        @RequestBody JsonNode jobObj
    ) throws Exception {
        // 返回结果对象
        PushResult result = null;
        // 定义推送是否成功标识（默认是成功）
        boolean isSuccess = true;
        // 定义异常消息
        String exception = "";
        // 定义分发类型
        String disType = "";
        try {
            result = pushMasterDataService.pushJob(jobObj);
        } catch (Exception e) {
            // 如果调用server层执行异常，那么就将推送结果描述为失败
            isSuccess = false;
            // 获取推送数据的分发类型，如果存在的话
            if (BeanUtils.isNotEmpty(jobObj) && jobObj.has("disType")) {
                disType = jobObj.get("disType").asText();
            }
            // 异常消息
            exception = e.getMessage();
            // 根据exception重新创建一个result返回给请求
            result = new PushResult(jobObj.path("id").asText(), isSuccess, exception);
        }
        pushMasterDataService.buildLog(PushLog.DATA_TYPE_JOB, disType, isSuccess, jobObj, exception);
        return packResult(result);
    }

	// Each endpoint handles one record, so the returned list always holds exactly one element.
	private List<PushResult> packResult(PushResult result) {
		// 定义返回结果集
		ArrayList<PushResult> packResult = new ArrayList<>();
		packResult.add(result);
		return packResult;
	}
}
