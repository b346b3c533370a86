package com.branovik.uc.manager;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.vo.InstallToTenantVo;
import com.branovik.uc.model.UcFlowRole;
import com.branovik.uc.params.user.UserVo;

import java.util.List;
import java.util.Map;

/**
 * 
 * <pre>
 * 描述：流程角色表 处理接口
 * </pre>
 */
public interface UcFlowRoleManager extends BaseManager<UcFlowRole> {

	/**
	 * 根据主键获取详情
	 * 
	 * @param id
	 * @return
	 */
	UcFlowRole getDetail(String id);

	/**
	 * 新增或更新数据
	 * 
	 * @param entity UcFlowRole
	 */
	void createOrUpdate(UcFlowRole entity);

	/**
	 * 安装到租户数据
	 * 
	 * @param param
	 * @return
	 */
	CommonResult<String> installToTenant(InstallToTenantVo param) throws Exception;

	/**
	 * 根据流程角色Code获取关联的用户
	 * @param flowRoleCode
	 * @return
	 */
	List<UserVo> getUsersByFlowRoleCode(String flowRoleCode);

	 /**
	  * Flow roles associated with the given user ID, with the same name and argument as
	  * UcFlowRoleDao.getListByUserId. The result for an unknown or empty userId is decided by the
	  * implementation.
	  */
	 List<UcFlowRole> getListByUserId(String userId);
	/**
	 * 操作用户绑定角色
	 * @param params
	 * @return
	 */
	CommonResult<String> operatingUserRoles(Map<String, Object> params);

	/**
	 * 导入流程角色
	 * @param jsonData
	 */
    void importData(JsonNode jsonData);
}
