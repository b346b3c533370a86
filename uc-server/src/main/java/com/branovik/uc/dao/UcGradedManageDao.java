package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcGradedManage;

/**
 * 
 * <pre> 
 * 描述：管理员分级管理 DAO接口
 * </pre>
 */
public interface UcGradedManageDao extends BaseMapper<UcGradedManage> {
	 

}
