/*
 * Keeps the detail rows of one system's event setup, linked through a header row that is found by
 * system code. saveList replaces the whole set in one transaction: it finds or creates the header,
 * deletes every detail under it, then inserts the given rows with the header's id. When the list
 * is empty, it deletes the header instead. getListByCode finds the header the same way and returns
 * its details as VOs, or an empty list when there is no header.
 */
package com.branovik.uc.event.manager.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.UcSystemEventDetailDao;
import com.branovik.uc.event.manager.UcSystemEventDetailManager;
import com.branovik.uc.event.manager.UcSystemEventManager;
import com.branovik.uc.event.model.UcSystemEvent;
import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.vo.UcSystemEventDetailVO;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统事件明细表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventDetailManager")
public class UcSystemEventDetailManagerImpl extends BaseManagerImpl<UcSystemEventDetailDao, UcSystemEventDetail> implements UcSystemEventDetailManager {
    @Resource
    UcSystemEventManager ucSystemEventManager;

    @Override
    @Transactional
    public CommonResult<String> saveList(String code, List<UcSystemEventDetailVO> ucSystemEventDetailVOList) {
        // 先查询当前系统有无事件
        UcSystemEvent ucSystemEvent = ucSystemEventManager.getOne(Wrappers.<UcSystemEvent>lambdaQuery().eq(UcSystemEvent::getSystemCode, code), false);
        // No header exists for this code yet, so a default one is saved to give the new rows a
        // header id to point to.
        if (BeanUtil.isEmpty(ucSystemEvent)){
            ucSystemEvent = new UcSystemEvent().getDefault(code);
            ucSystemEventManager.save(ucSystemEvent);
        }

        // 先将根据code的数据全部删除  可新增、可删除
        remove(Wrappers.<UcSystemEventDetail>lambdaQuery().eq(UcSystemEventDetail::getSystemEventId, ucSystemEvent.getId()));

        // Null or empty input clears the set: the details are already gone, and the header is
        // removed too, even one just created above.
        if (CollectionUtil.isEmpty(ucSystemEventDetailVOList)){
            ucSystemEventManager.remove(Wrappers.<UcSystemEvent>lambdaQuery().eq(UcSystemEvent::getSystemCode, code));
            return CommonResult.success("更新成功");
        }
        List<UcSystemEventDetail> list = BeanUtil.copyToList(ucSystemEventDetailVOList, UcSystemEventDetail.class);
        // Each row is tied to the header so that getListByCode's query finds it.
        for (UcSystemEventDetail ucSystemEventDetail : list) {
            ucSystemEventDetail.setSystemEventId(ucSystemEvent.getId());
        }

        return saveBatch(list)?CommonResult.success("更新成功"):CommonResult.error("更新失败");
    }

    @Override
    public CommonResult<List<UcSystemEventDetailVO>> getListByCode(String code) {
        // With false, getOne takes the first match instead of throwing when several headers share
        // the code.
        UcSystemEvent ucSystemEvent = ucSystemEventManager.getOne(Wrappers.<UcSystemEvent>lambdaQuery().eq(UcSystemEvent::getSystemCode, code), false);
        if (BeanUtil.isEmpty(ucSystemEvent)){
            return CommonResult.success(new ArrayList<>());
        }
        List<UcSystemEventDetail> ucSystemEventDetails = this.list(Wrappers.<UcSystemEventDetail>lambdaQuery().eq(UcSystemEventDetail::getSystemEventId, ucSystemEvent.getId()));

        return CommonResult.success(BeanUtil.copyToList(ucSystemEventDetails, UcSystemEventDetailVO.class));
    }
}
