/*
 * Converts lists of menu grant rows to and from RoleMenuVO. Each element becomes a new target
 * instance through BeanUtil.copyProperties.
 */
package com.branovik.uc.core.role.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.role.model.RoleMenu;
import com.branovik.uc.core.role.vo.RoleMenuVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * RoleMenu 与 RoleMenuVO 互转
 */
@Component
public class RoleMenuConvert {

    public List<RoleMenuVO> toVOs(List<RoleMenu> params) {
        // Stream.toList returns an unmodifiable list, so callers must copy it before changing it.
        return params.stream().map(param -> BeanUtil.copyProperties(param, RoleMenuVO.class)).toList();
    }

    public List<RoleMenu> toDTOs(List<RoleMenuVO> params) {
        return params.stream().map(param -> BeanUtil.copyProperties(param, RoleMenu.class)).toList();
    }
}
