/*
 * Converts posts to view objects and adds the org name, which it reads from OrgDao, a database
 * lookup per post. toVOs on n posts therefore makes n lookups. toDTO is a plain property copy with
 * no lookup.
 */
package com.branovik.uc.core.org.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.dao.OrgDao;

import jakarta.annotation.Resource;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 岗位实体与视图对象的转换（同名属性复制；岗位名称 posName 即实体的 name；视图带所属组织名称 orgName）
 */
@Component
public class OrgPostConvert {
    @Resource
    OrgDao orgDao;

    public OrgPostVO toVO(OrgPost param) {
        OrgPostVO vo = BeanUtil.copyProperties(param, OrgPostVO.class);
        // A null copy, a post with no orgId, or an org that no longer exists leaves orgName unset
        // instead of failing.
        Org org = vo == null || vo.getOrgId() == null ? null : orgDao.selectById(vo.getOrgId());
        if (org != null) {
            vo.setOrgName(org.getName());
        }
        return vo;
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
