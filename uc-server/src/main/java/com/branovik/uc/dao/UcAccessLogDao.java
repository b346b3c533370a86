package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcAccessLog;

/**
* 
* <pre>
* 描述：访问记录表 DAO接口
* </pre>
*/
public interface UcAccessLogDao extends BaseMapper<UcAccessLog>{
	 
	
}
