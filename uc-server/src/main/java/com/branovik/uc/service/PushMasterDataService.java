/*
 * Contract for applying pushed user, org and job JSON records, each returning a PushResult, plus a
 * method that saves one log entry for a push.
 */
package com.branovik.uc.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.model.PushResult;

public interface PushMasterDataService {
	
	public PushResult pushUser(JsonNode user) throws Exception;
	
	public PushResult pushOrg(JsonNode org) throws Exception;

	public PushResult pushJob(JsonNode job) throws Exception;

	public void buildLog(String dataType, String disType, boolean isSuccess, JsonNode dataObj, String exception);

}
