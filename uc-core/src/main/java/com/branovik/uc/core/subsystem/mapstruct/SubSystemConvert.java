/*
 * Turns SubSystem entities into SubSystemVO objects, one at a time or a whole list, as a Spring
 * component.
 */
package com.branovik.uc.core.subsystem.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.subsystem.model.SubSystem;
import com.branovik.uc.core.subsystem.vo.SubSystemVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 子系统 与 SubSystemVO 互转
 */
@Component
public class SubSystemConvert {

    public SubSystemVO toVO(SubSystem param) {
        return BeanUtil.copyProperties(param, SubSystemVO.class);
    }

    public List<SubSystemVO> toVOs(List<SubSystem> params) {
        // A null list throws NullPointerException and an empty list gives an empty result.
        // Stream.toList returns an unmodifiable list.
        return params.stream().map(this::toVO).toList();
    }
}
