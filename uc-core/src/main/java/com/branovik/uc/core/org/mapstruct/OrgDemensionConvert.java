/*
 * Converts between OrgDemension and OrgDemensionVO with BeanUtil.copyProperties; toVOs maps a
 * whole collection in one stream.
 */
package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.OrgDemension;
import com.branovik.uc.core.org.vo.OrgDemensionVO;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 维度实体与视图对象的转换（同名属性复制）
 */
@Component
public class OrgDemensionConvert {

    public OrgDemensionVO toVO(OrgDemension param) {
        return BeanUtil.copyProperties(param, OrgDemensionVO.class);
    }

    public OrgDemension toDTO(OrgDemensionVO param) {
        return BeanUtil.copyProperties(param, OrgDemension.class);
    }

    /**
     * 集合为 null 时返回 null
     */
    public List<OrgDemensionVO> toVOs(Collection<OrgDemension> params) {
        // An empty collection gives a new empty list. Each element is copied separately, in the
        // collection's iteration order.
        return params == null ? null : params.stream().map(this::toVO).collect(Collectors.toList());
    }
}
