/*
 * Converts between OrgAuth and OrgAuthVO, one object at a time through BeanUtil.copyProperties, or
 * a collection at a time through streams.
 */
package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.OrgAuth;
import com.branovik.uc.core.org.vo.OrgAuthVO;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 分级组织管理实体与视图对象的转换（同名属性复制）
 */
@Component
public class OrgAuthConvert {

    public OrgAuthVO toVO(OrgAuth param) {
        return BeanUtil.copyProperties(param, OrgAuthVO.class);
    }

    public OrgAuth toDTO(OrgAuthVO param) {
        return BeanUtil.copyProperties(param, OrgAuth.class);
    }

    /**
     * 集合为 null 时返回 null
     */
    public List<OrgAuthVO> toVOs(Collection<OrgAuth> params) {
        // An empty collection gives a new empty list. Each element is converted on its own, in
        // iteration order.
        return params == null ? null : params.stream().map(this::toVO).collect(Collectors.toList());
    }

    public List<OrgAuth> toDTOs(Collection<OrgAuthVO> params) {
        // Same rules in the opposite direction: null gives null, and empty gives an empty list.
        return params == null ? null : params.stream().map(this::toDTO).collect(Collectors.toList());
    }
}
