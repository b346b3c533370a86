/*
 * Serves REST endpoints under /jobPost/v1/ for job post records, each delegating to the
 * baseService manager inherited from BaseController. Reads go by a single id or by a QueryFilter.
 * Writes go through createOrUpdate, a copy-then-insert, a bulk single-column update built with a
 * MyBatis-Plus UpdateWrapper, or a batch save of rows parsed from an uploaded spreadsheet. Export
 * and import both go through ExcelUtil keyed on the JobPost class, so a file exported here has the
 * layout that import reads back.
 */
package com.branovik.uc.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.manager.JobPostManager;
import com.branovik.uc.model.JobPost;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import poi.util.ExcelUtil;

/**
 * [描述:北森职务数据控制器]
 */
@RestController
@RequestMapping(value = "/jobPost/v1/")
public class JobPostController extends BaseController<JobPostManager, JobPost> {
    /**
     * The id is marked required, so Spring rejects a request without it before the manager is
     * called.
     */
    @GetMapping(value = "/getDetail")
	@ApiOperation(value = "根据id获取北森职务数据详情", httpMethod = "GET"
	, notes = "根据id获取北森职务数据详情")
	public CommonResult<JobPost> getDetail(
			@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
		return CommonResult.ok().value(baseService.getDetail(id));
	}

	@PostMapping(value = "/save")
	@ApiOperation(value = "新增,更新北森职务数据", httpMethod = "POST"
			, notes = "新增,更新北森职务数据")
	public CommonResult<String> save(@ApiParam(name = "JobPost", value = "北森职务对象", required = true) @RequestBody JobPost jobPost) throws Exception{
		// The message depends only on the id as received: an empty id reports an add, and any
		// other id reports an update, whatever createOrUpdate then does.
		String msg = StringUtil.isEmpty(jobPost.getId()) ? "添加北森职务成功" : "更新北森职务成功";
		baseService.createOrUpdate(jobPost);
		return CommonResult.ok().message(msg);
	}

	/**
	 * This copy endpoint overloads the Java name save, but it is reached by a different path and
	 * HTTP method from the POST save.
	 */
	@GetMapping(value = "/copy")
	@ApiOperation(value = "复制一条数据", httpMethod = "GET"
			, notes = "复制一条数据")
	public CommonResult<String> save(@ApiParam(name = "id", value = "北森职务对象主键", required = true)@RequestParam String id
			, @ApiParam(name = "ignoreFields", value = "忽略的字段", required = true) @RequestParam Optional<String> ignoreFields)throws Exception{
		JobPost jobPost = baseService.get(id);
		if (BeanUtils.isEmpty(jobPost)){
			return CommonResult.error().message("复制成功失败:根据传入的id未找到对象");
		}
		// Clearing the key makes the later save insert a new row instead of targeting the source
		// record.
		jobPost.setId(null);
		if (StringUtil.isNotEmpty(ignoreFields.orElse(""))){
			// ignoreFields is a comma list of property names, e.g. "code,name" nulls both on the
			// copy; names are not trimmed, so "code, name" passes " name".
			for (String field : ignoreFields.orElse("").split(",")) {
				BeanUtils.setProperty(jobPost,field,null);
			}
		}
		//新增
		baseService.save(jobPost);
		return CommonResult.ok().message("复制成功");
	}

	@GetMapping(value = "/updateData")
	@ApiOperation(value = "更新数据", httpMethod = "GET"
			, notes = "更新数据")
	public CommonResult<String> updateData(@ApiParam(name = "ids", value = "主表信息对象主键", required = true)@RequestParam String ids
			, @ApiParam(name = "field", value = "要更新的字段", required = true) @RequestParam String field
			, @ApiParam(name = "value", value = "更新的值", required = true) @RequestParam Object value
	)throws Exception{
		// 字段名直接拼入SQL，只允许合法的列名字符
		if (field == null || !field.matches("[A-Za-z0-9_]+")) {
			return CommonResult.error().message("字段名不合法");
		}

		UpdateWrapper<JobPost> update = new UpdateWrapper<>();
		// The field becomes the column name in the SET clause, and the value is bound as a
		// parameter, so every matched row gets the same value.
		update.set(field, value);
		// ids "a,b" yields id_ IN ('a','b'), and an unknown id simply matches nothing.
		update.in("id_",Arrays.asList(ids.split(",")));
		baseService.update(update);
		return CommonResult.ok().message("操作成功");
	}


	@PostMapping(value = "exportByFilter", produces = "application/json; charset=utf-8")
	@ApiOperation(value = "根据QueryFilter导出数据", httpMethod = "POST"
			, notes = "根据QueryFilter导出数据")
	public void exportByFilter(HttpServletResponse response
			, @ApiParam(name = "ignoreFields", value = "忽略导出的字段", required = true) @RequestParam Optional<String> ignoreFields
			, @ApiParam(name = "filter", value = "通用查询参数对象") @RequestBody QueryFilter<JobPost> filter ) throws Exception{
		// The query is unpaged, so the sheet holds every row the filter matches.
		List<JobPost> queryData = baseService.queryNoPage(filter);
		ExcelUtil.exportData(response,ignoreFields.orElse(""),queryData,JobPost.class);
	}

	@PostMapping(value = "importData", produces = "application/json; charset=utf-8")
	@ApiOperation(value = "导入数据", httpMethod = "POST"
			, notes = "导入数据")
	public CommonResult<String> importData(@ApiParam(name = "files", value = "上传的文件流") @RequestParam("files") List<MultipartFile> file) throws Exception{
		// Only the first uploaded file is read and any others are ignored; an empty list makes
		// get(0) throw.
		List<JobPost> data = ExcelUtil.resolveData(file.get(0),JobPost.class);
		// Each parsed row is saved or updated through the batch call, so a row whose id already
		// exists is updated rather than duplicated.
		baseService.saveOrUpdateBatch(data);
		return new CommonResult<>(true,"导入成功");
	}
}
