/*
 * Converts between OrgJob and OrgJobVO with BeanUtil.copyProperties; toVOs maps a whole collection
 * in one stream.
 */
package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.vo.OrgJobVO;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 职务实体与视图对象的转换（同名属性复制；职务级别 jobLevel 即实体的 postLevel）
 */
@Component
public class OrgJobConvert {

    public OrgJobVO toVO(OrgJob param) {
        return BeanUtil.copyProperties(param, OrgJobVO.class);
    }

    public OrgJob toDTO(OrgJobVO param) {
        return BeanUtil.copyProperties(param, OrgJob.class);
    }

    /**
     * 集合为 null 时返回 null
     */
    public List<OrgJobVO> toVOs(Collection<OrgJob> params) {
        // An empty collection gives a new empty list. Elements are copied one by one, in iteration
        // order.
        return params == null ? null : params.stream().map(this::toVO).collect(Collectors.toList());
    }
}
