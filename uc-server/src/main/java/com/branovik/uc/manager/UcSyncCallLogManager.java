package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcSyncCallLog;

import java.io.IOException;

/**
 * 
 * <pre>
 * 描述：同步调用日志表 处理接口
 * </pre>
 */
public interface UcSyncCallLogManager extends BaseManager<UcSyncCallLog> {

	/**
	 * 根据主键获取详情
	 * @param id
	 * @return
	 */
	UcSyncCallLog getDetail(String id);

	/**
	 * 新增或更新数据
	 * @param entity UcSyncCallLog
	 */
	void createOrUpdate(UcSyncCallLog entity);

	/**
	 * 根据日志记录，重新调用推送
	 * @param id
	 */
	void rePush(String id) throws IOException;
}
