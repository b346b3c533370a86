package com.branovik.uc.core.user.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.user.model.ElectronicSeal;

/**
 * 电子签章 Dao 接口
 */
public interface ElectronicSealDao extends BaseMapper<ElectronicSeal> {
}
