/*
 * MyBatis-Plus mapper that gives WsBusSystem rows only the inherited BaseMapper operations.
 */
package com.branovik.uc.event.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.event.model.WsBusSystem;

public interface WsBusSystemDao extends BaseMapper<WsBusSystem> {
}
