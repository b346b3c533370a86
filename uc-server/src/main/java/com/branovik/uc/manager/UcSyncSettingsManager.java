package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcSyncSettings;

/**
* 
* <pre>
 * 描述：uc-数据同步设置表 处理接口
 * </pre>
*/
public interface UcSyncSettingsManager extends BaseManager<UcSyncSettings>{

	/**
	 * 根据主键获取详情
	 * @param id
	 * @return
	 */
	UcSyncSettings getDetail(String id);

	/**
	 * 新增或更新数据
	 * @param entity UcSyncSettings
	 */
	void createOrUpdate(UcSyncSettings entity);
}
