package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.UcPosition;

/**
 * 职位 DAO接口
 */
public interface UcPositionDao extends BaseMapper<UcPosition> {
}
