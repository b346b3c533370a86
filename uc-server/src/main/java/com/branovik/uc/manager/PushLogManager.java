package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.PushLog;

/**
 * <pre> 
 * 描述：UcPushLog 日志表 服务接口
 * </pre>
 */
public interface PushLogManager extends BaseManager<PushLog> {

	/**
	 * manager层 重调入口
	 * @param log 推送日志
	 */
    void reinvoke(PushLog log)  throws Exception;
}
