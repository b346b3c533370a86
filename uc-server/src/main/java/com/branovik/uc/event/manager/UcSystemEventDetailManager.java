package com.branovik.uc.event.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.vo.UcSystemEventDetailVO;

import java.util.List;

/**
 * <p>
 * 系统事件明细表 业务接口
 * </p>
 */
public interface UcSystemEventDetailManager  extends BaseManager<UcSystemEventDetail> {

    /**
     * 批量新增
     * @param code
     * @param ucSystemEventDetailVOList
     * @return
     */
    CommonResult<String> saveList(String code, List<UcSystemEventDetailVO> ucSystemEventDetailVOList);

    /**
     * 根据编码获取集合
     * @param code
     * @return
     */
    CommonResult<List<UcSystemEventDetailVO>> getListByCode(String code);
}
