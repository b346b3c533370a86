/*
 * Converts lists of interface grant rows to and from RoleInterfaceVO. Each element becomes a new
 * target instance through BeanUtil.copyProperties.
 */
package com.branovik.uc.core.role.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.role.model.RoleInterface;
import com.branovik.uc.core.role.vo.RoleInterfaceVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * RoleInterface 与 RoleInterfaceVO 互转
 */
@Component
public class RoleInterfaceConvert {

    public List<RoleInterfaceVO> toVOs(List<RoleInterface> params) {
        // Stream.toList returns an unmodifiable list, so callers must copy it before adding or
        // removing elements.
        return params.stream().map(param -> BeanUtil.copyProperties(param, RoleInterfaceVO.class)).toList();
    }

    public List<RoleInterface> toDTOs(List<RoleInterfaceVO> params) {
        return params.stream().map(param -> BeanUtil.copyProperties(param, RoleInterface.class)).toList();
    }
}
