package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.UcVisitor;

/**
* 
* <pre>
 * 描述：uc陌生人 处理接口
 * </pre>
*/
public interface UcVisitorManager extends BaseManager<UcVisitor>{

	/**
	 * 根据主键获取详情
	 * @param id
	 * @return
	 */
	UcVisitor getDetail(String id);

	/**
	 * 新增或更新数据
	 * @param entity UcVisitor
	 */
	void createOrUpdate(UcVisitor entity);
}
