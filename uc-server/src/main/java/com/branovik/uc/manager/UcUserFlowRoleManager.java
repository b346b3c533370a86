package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.model.UcUserFlowRole;

/**
 * 
 * <pre>
 * 描述：用户流程角色表 处理接口
 * </pre>
 */
public interface UcUserFlowRoleManager extends BaseManager<UcUserFlowRole> {

	/**
	 * 根据主键获取详情
	 * 
	 * @param id
	 * @return
	 */
	UcUserFlowRole getDetail(String id);

	/**
	 * 新增或更新数据
	 * 
	 * @param entity UcUserFlowRole
	 */
	void createOrUpdate(UcUserFlowRole entity);

	/**
	 * 保存用户流程角色
	 * 
	 * @param preFix 流程角色标识前缀
	 * @param userId 用户ID
	 * @return
	 */
	CommonResult<String> saveUserRole(String preFix, String userId) throws Exception;
}
