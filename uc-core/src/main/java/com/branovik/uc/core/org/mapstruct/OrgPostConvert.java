package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.vo.OrgPostVO;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 岗位实体与视图对象的转换（同名属性复制；岗位名称 posName 即实体的 name）
 */
@Component
public class OrgPostConvert {

    public OrgPostVO toVO(OrgPost param) {
        return BeanUtil.copyProperties(param, OrgPostVO.class);
    }

    public OrgPost toDTO(OrgPostVO param) {
        return BeanUtil.copyProperties(param, OrgPost.class);
    }

    /**
     * 集合为 null 时返回 null
     */
    public List<OrgPostVO> toVOs(Collection<OrgPost> params) {
        return params == null ? null : params.stream().map(this::toVO).collect(Collectors.toList());
    }
}
