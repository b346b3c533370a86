package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcAccessLog;

/**
* 
* <pre>
 * 描述：访问记录表 处理接口
 * </pre>
*/
public interface UcAccessLogManager extends BaseManager<UcAccessLog>{

	/**
	 * 根据主键获取详情
	 * @param id
	 * @return
	 */
	UcAccessLog getDetail(String id);

	/**
	 * 新增或更新数据
	 * @param entity UcAccessLog
	 */
	void createOrUpdate(UcAccessLog entity);
}
