package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcUserJob;

/**
 * 用户职务关系表 DAO接口
 */
public interface UcUserJobDao extends BaseMapper<UcUserJob> {
}
