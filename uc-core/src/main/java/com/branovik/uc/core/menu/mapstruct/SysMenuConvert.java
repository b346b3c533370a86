/*
 * A Spring component that converts between the SysMenu entity and SysMenuVO by copying properties
 * through BeanUtil, one object or a whole list at a time.
 */
package com.branovik.uc.core.menu.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.menu.model.SysMenu;
import com.branovik.uc.core.menu.vo.SysMenuVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 系统菜单 与 SysMenuVO 互转
 */
@Component
public class SysMenuConvert {

    public SysMenuVO toVO(SysMenu param) {
        return BeanUtil.copyProperties(param, SysMenuVO.class);
    }

    /**
     * Stream.toList returns an unmodifiable list. A null params list throws NullPointerException.
     */
    public List<SysMenuVO> toVOs(List<SysMenu> params) {
        return params.stream().map(this::toVO).toList();
    }

    /**
     * Used for incoming VOs. The copy covers only the properties handled by
     * BeanUtil.copyProperties.
     */
    public SysMenu toDTO(SysMenuVO param) {
        return BeanUtil.copyProperties(param, SysMenu.class);
    }
}
