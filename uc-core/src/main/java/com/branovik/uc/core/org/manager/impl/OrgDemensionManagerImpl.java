/*
 * Keeps dimension rows consistent: codes stay unique on save, flagging one dimension as default
 * clears the flag on every other, and removal is refused for the default dimension or one that
 * still has orgs. Writes run in transactions, so a flag reset commits together with the save that
 * caused it.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.org.dao.OrgDemensionDao;
import com.branovik.uc.core.org.manager.OrgDemensionManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgDemension;
import com.branovik.uc.dao.OrgDao;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 维度 业务实现类
 */
@Service("orgDemensionManager")
public class OrgDemensionManagerImpl extends BaseManagerImpl<OrgDemensionDao, OrgDemension> implements OrgDemensionManager {
    /**
     * Stored values of isDefault; every check compares against these, so only 1 counts as default.
     */
    private static final Integer DEFAULT = 1;
    private static final Integer NOT_DEFAULT = 0;

    /**
     * Counts orgs per dimension before removal.
     */
    @Resource
    OrgDao orgDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveDemension(OrgDemension demension) {
        boolean isNew = StrUtil.isBlank(demension.getId());
        // On update the row's own id is excluded, so keeping an unchanged code does not count as a
        // duplicate.
        if (lambdaQuery().eq(OrgDemension::getCode, demension.getCode())
                .ne(!isNew, OrgDemension::getId, demension.getId()).count() > 0) {
            return new CommonResult<>(false, "维度编码[" + demension.getCode() + "]已存在");
        }
        if (isNew) {
            // A new dimension sent without a flag is stored as not default.
            if (demension.getIsDefault() == null) {
                demension.setIsDefault(NOT_DEFAULT);
            }
            save(demension);
        } else {
            updateById(demension);
        }
        // Example: saving B with isDefault 1 while A is default sets A to 0; B's id, known after
        // save, is the one excluded from the reset.
        if (DEFAULT.equals(demension.getIsDefault())) {
            lambdaUpdate().ne(OrgDemension::getId, demension.getId()).set(OrgDemension::getIsDefault, NOT_DEFAULT).update();
        }
        return new CommonResult<>(true, isNew ? "添加维度成功" : "更新维度成功", demension.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> setDefaultDem(String code) {
        // one() assumes a single match, which the unique-code check in saveDemension maintains.
        OrgDemension demension = lambdaQuery().eq(OrgDemension::getCode, code).one();
        if (demension == null) {
            return new CommonResult<>(false, "维度[" + code + "]不存在");
        }
        // Every other dimension is cleared before this one is set, inside the same transaction.
        lambdaUpdate().ne(OrgDemension::getId, demension.getId()).set(OrgDemension::getIsDefault, NOT_DEFAULT).update();
        lambdaUpdate().eq(OrgDemension::getId, demension.getId()).set(OrgDemension::getIsDefault, DEFAULT).update();
        return new CommonResult<>(true, "设置默认维度成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> removeDem(List<String> codes) {
        if (CollUtil.isEmpty(codes)) {
            return new CommonResult<>(false, "请选择要删除的维度");
        }
        // Codes that match no dimension are ignored.
        List<OrgDemension> demensions = lambdaQuery().in(OrgDemension::getCode, codes).list();
        // All dimensions are checked before any is removed, so a single rejection deletes nothing.
        for (OrgDemension demension : demensions) {
            if (DEFAULT.equals(demension.getIsDefault())) {
                return new CommonResult<>(false, "默认维度[" + demension.getCode() + "]不能删除");
            }
            if (orgDao.selectCount(new LambdaQueryWrapper<Org>().eq(Org::getDemId, demension.getId())) > 0) {
                return new CommonResult<>(false, "维度[" + demension.getCode() + "]下存在组织，不能删除");
            }
        }
        demensions.forEach(demension -> removeById(demension.getId()));
        return new CommonResult<>(true, "删除维度成功");
    }

    @Override
    public OrgDemension getDefaultDemension() {
        // Takes the first row if several are flagged default and null if none; OrgManagerImpl's
        // defaultDemId turns null into an exception.
        return lambdaQuery().eq(OrgDemension::getIsDefault, DEFAULT).list().stream().findFirst().orElse(null);
    }
}
