package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcFlowRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre>
 * 描述：流程角色表 DAO接口
 * </pre>
 */
public interface UcFlowRoleDao extends BaseMapper<UcFlowRole> {
	/**
	 * Flow roles linked to the given user; the argument is bound by the name "userId".
	 */
	List<UcFlowRole> getListByUserId(@Param("userId") String userId);
}
