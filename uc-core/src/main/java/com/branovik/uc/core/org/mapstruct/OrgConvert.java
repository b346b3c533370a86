/*
 * Converts between Org rows and OrgVO view objects with BeanUtil.copyProperties; toVOs maps a
 * whole collection.
 */
package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.vo.OrgVO;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 组织实体与视图对象的转换（同名属性复制，组织树的下级组织不复制）
 */
@Component
public class OrgConvert {

    public OrgVO toVO(Org param) {
        return BeanUtil.copyProperties(param, OrgVO.class);
    }

    public Org toDTO(OrgVO param) {
        return BeanUtil.copyProperties(param, Org.class);
    }

    /**
     * 集合为 null 时返回 null
     */
    public List<OrgVO> toVOs(Collection<Org> params) {
        // An empty collection gives a new empty list. Elements are converted in iteration order,
        // each with its own copy.
        return params == null ? null : params.stream().map(this::toVO).collect(Collectors.toList());
    }
}
