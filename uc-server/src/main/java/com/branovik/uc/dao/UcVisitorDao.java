package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcVisitor;

/**
* 
* <pre>
* 描述：uc访客 DAO接口
* </pre>
*/
public interface UcVisitorDao extends BaseMapper<UcVisitor>{

}
