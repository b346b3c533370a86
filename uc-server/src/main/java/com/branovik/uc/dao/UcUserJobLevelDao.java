package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcUserJobLevel;

/**
 * 用户职务级别关系表 DAO接口
 */
public interface UcUserJobLevelDao extends BaseMapper<UcUserJobLevel> {
}
