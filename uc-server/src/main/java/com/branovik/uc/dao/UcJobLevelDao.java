package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcJobLevel;

/**
 * 职务级别 DAO接口
 */
public interface UcJobLevelDao extends BaseMapper<UcJobLevel> {
}
