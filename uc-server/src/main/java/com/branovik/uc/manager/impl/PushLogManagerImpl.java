/*
 * Replays a logged push by parsing its stored content into JSON and routing it by data type to the
 * push service's user, org or job method. An unsuccessful result or an unknown type becomes a
 * WorkFlowException, which the log controller catches to mark the log failed.
 */
package com.branovik.uc.manager.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.exception.WorkFlowException;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.model.PushResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.dao.PushLogDao;
import com.branovik.uc.manager.PushLogManager;
import com.branovik.uc.model.PushLog;
import com.branovik.uc.service.PushMasterDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：主数据推送日志 服务实现类
 * </pre>
 */
@Service
public class PushLogManagerImpl extends BaseManagerImpl<PushLogDao, PushLog> implements PushLogManager {

	@Autowired
	@Lazy
	PushMasterDataService pushMasterDataService;

	@Override
	public void reinvoke(PushLog log) throws Exception {
		PushResult result = null;
		JsonNode dataNode = JsonUtil.toJsonNode(log.getContent());
		switch (log.getDataType()) {
			case PushLog.DATA_TYPE_USER:
				result = pushMasterDataService.pushUser(dataNode);
				break;
			case PushLog.DATA_TYPE_ORG:
				result = pushMasterDataService.pushOrg(dataNode);
				break;
			case PushLog.DATA_TYPE_JOB:
				result = pushMasterDataService.pushJob(dataNode);
				break;
			// An unmatched type leaves result null, which the final check turns into an exception.
			default:
				break;
		}
		// 通过result重新抛一次异常出去
		if (result != null && result.getIsSuccess() != 1) {
			throw new WorkFlowException(result.getRetMsg());
		}
		if (result == null) {
			throw new WorkFlowException("数据类型不明确");
		}
	}
	
}
