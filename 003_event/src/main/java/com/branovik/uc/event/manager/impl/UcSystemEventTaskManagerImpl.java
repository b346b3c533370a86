package com.branovik.uc.event.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.UcSystemEventTaskDao;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.model.UcSystemEventTask;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统事件任务表 业务实现类
 * </p>
 *
 */
@Service("ucSystemEventTaskManager")
public class UcSystemEventTaskManagerImpl extends BaseManagerImpl<UcSystemEventTaskDao, UcSystemEventTask> implements UcSystemEventTaskManager {
    @Override
    public CommonResult<String> updateStatus(String status, String id) {
        // id is split on commas, e.g. "1,2,3" updates three rows; only the status column is set.
        // An empty id gives one empty id that matches no row.
        boolean update = update(Wrappers.<UcSystemEventTask>lambdaUpdate().in(UcSystemEventTask::getId, List.of(id.split(","))).set(UcSystemEventTask::getStatus ,status));
        // Error is returned when no row was updated.
        return update?CommonResult.success("更新成功"):CommonResult.error("更新失败");
    }
}
