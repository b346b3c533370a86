/*
 * Converts between the Role entity and RoleVO in both directions. Each method builds a new
 * instance of the target class through BeanUtil.copyProperties. RoleManagerImpl uses toVO to turn
 * selector-log results into view objects.
 */
package com.branovik.uc.core.role.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.vo.RoleVO;

import org.springframework.stereotype.Component;

/**
 * 角色 与 RoleVO 互转
 */
@Component
public class RoleConvert {

    public RoleVO toVO(Role param) {
        return BeanUtil.copyProperties(param, RoleVO.class);
    }

    public Role toDTO(RoleVO param) {
        return BeanUtil.copyProperties(param, Role.class);
    }
}
