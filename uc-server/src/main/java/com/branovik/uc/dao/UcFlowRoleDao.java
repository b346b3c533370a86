/*
 * MyBatis-Plus mapper for flow roles, with inherited CRUD plus one annotated query for the roles a
 * user holds.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcFlowRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 
 * <pre>
 * 描述：流程角色表 DAO接口
 * </pre>
 */
public interface UcFlowRoleDao extends BaseMapper<UcFlowRole> {
	/**
	 * Both the role and the user link must have IS_DELE_ '0'; the aliases match the result columns
	 * to UcFlowRole fields.
	 */
	@Select("SELECT r.ID_ id, r.NAME_ name, r.CODE_ code, r.DESCRIPTION_ description FROM uc_flow_role r"
			+ " INNER JOIN uc_user_flow_role ur ON ur.FLOW_ROLE_ID_ = r.ID_ AND ur.IS_DELE_ = '0'"
			+ " WHERE r.IS_DELE_ = '0' AND ur.USER_ID_ = #{userId}")
	List<UcFlowRole> getListByUserId(@Param("userId") String userId);
}
