package com.branovik.uc.core.org.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.OrgDemension;

import java.util.List;

/**
 * 维度 业务接口
 */
public interface OrgDemensionManager extends BaseManager<OrgDemension> {

    /**
     * 新增或更新维度（id 为空时新增），编码不能重复
     */
    CommonResult<String> saveDemension(OrgDemension demension);

    /**
     * 把编码对应的维度设为默认维度
     */
    CommonResult<String> setDefaultDem(String code);

    /**
     * 按编码删除维度；默认维度和还有组织的维度不能删除
     */
    CommonResult<String> removeDem(List<String> codes);

    /**
     * 默认维度
     */
    OrgDemension getDefaultDemension();
}
