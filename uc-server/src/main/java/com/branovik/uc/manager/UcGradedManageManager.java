package com.branovik.uc.manager;

import com.alibaba.fastjson.JSONObject;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcGradedManage;

import java.io.IOException;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 
 * <pre> 
 * 描述：管理员分级管理 处理接口
 * </pre>
 */
public interface UcGradedManageManager extends BaseManager<UcGradedManage> {
 
	/**
	 * 新增或更新
	 */
	void saveUcGradedManage(JSONObject json)throws Exception;
	/**
	 * 导入管理员
	 * @param file
	 * @throws Exception
	 */
	void importUcGradedManage(MultipartFile file)throws Exception;
	/**
	 * 根据ID删除
	 */
	void delUcGradedManageById(String ids);
	/**
	 * 权限转移接口
	 * @param params
	 */
	void authorityTransfer(Map<String, String> params) throws IOException;


	/**
	 * 根据ID获取详情
	 */
	JSONObject getUcGradedById(String id);
	
	/**
	 * 根据用户或者角色ID获取管理级别
	 * @param typeKey
	 * @param typeValue
	 * @return
	 */
	JSONObject getUcGradedByType(String typeKey,String typeValue);
}
