/*
 * Answers the schema request by describing which account and organization attributes the pushing
 * system may send. Each call rebuilds both AttributeEntity lists and echoes the request id. The
 * result is then serialized to JSON, logged, and returned encrypted with PushConf's key and cipher
 * type.
 */
package com.branovik.uc.bamboocloud.service.impl;

import com.banboocloud.Codec.BamboocloudFacade;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.bamboocloud.config.PushConf;
import com.branovik.uc.bamboocloud.entity.AttributeEntity;
import com.branovik.uc.bamboocloud.service.SchemaService;
import com.branovik.uc.bamboocloud.util.BamboocloudUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SchemaServiceImpl implements SchemaService {

	private static final Logger logger = LoggerFactory.getLogger(SchemaServiceImpl.class);
	@Resource
	PushConf pushConf;
	
	@Override
	public String schemaService(Map<String, Object> reqmap) {
		
		String username = (String)reqmap.get("bimRemoteUser");
		String password = (String)reqmap.get("bimRemotePwd");

		// The controller has already verified this pair against local accounts before invoking
		// this method; here it is also passed to BamboocloudUtils.checkUsernamePassword.
		BamboocloudUtils.checkUsernamePassword(username, password);
		
		Map<String, Object> schema = new HashMap<String, Object>();
		
		// Each entry is (type, name, required, multivalued); the name is the key the sender uses
		// in user pushes, and none of these attributes is multivalued.
		List<AttributeEntity> accountAttrList = new ArrayList<AttributeEntity>();
		//用户账号：必填选项
		accountAttrList.add(getAttributeEntity("String", "useraccount", true, false));
		//用户组织ID：必填选项
		accountAttrList.add(getAttributeEntity("String", "orgId", true, false));
		//用户真实姓名：必填选项
		accountAttrList.add(getAttributeEntity("String", "fullName", true, false));
		//用户状态：必填选项
		accountAttrList.add(getAttributeEntity("int", "status", true, false));
		//用户性别：必填选项
		accountAttrList.add(getAttributeEntity("String", "sex", true, false));
		//用户类型：必填选项
		accountAttrList.add(getAttributeEntity("String", "userType", true, false));
		//用户邮箱：可选选项
		accountAttrList.add(getAttributeEntity("String", "email", false, false));
		//用户手机：可选选项
		accountAttrList.add(getAttributeEntity("String", "mobile", false, false));
		
		schema.put("account", accountAttrList);
		
		//组织架构
		List<AttributeEntity> orgattrlist = new ArrayList<AttributeEntity>();
		//组织编码：必填项
		orgattrlist.add(getAttributeEntity("String", "orgcode", true, false));
		//组织名称：必填项
		orgattrlist.add(getAttributeEntity("String", "orgname", true, false));
		//上级节点：必填项
		orgattrlist.add(getAttributeEntity("String", "parOrgId", true, false));
		//排序:必填项
		orgattrlist.add(getAttributeEntity("String", "orgSn", true, false));
		//完整编码：必填项
		orgattrlist.add(getAttributeEntity("String", "orgPath", true, false));
		//完整名称：必填项
		orgattrlist.add(getAttributeEntity("String", "orgPathName", true, false));
		//单位类型：必填项
		orgattrlist.add(getAttributeEntity("String", "type", true, false));
		//单位简称：非必填项
		orgattrlist.add(getAttributeEntity("String", "abbreviation", false, false));
		//统一社会信用代码 ：非必填项
		orgattrlist.add(getAttributeEntity("String", "creditCode", false, false));
		//外文名称：非必填项
		orgattrlist.add(getAttributeEntity("String", "foreignName", false, false));
		//外文简称：非必填项
		orgattrlist.add(getAttributeEntity("String", "foreignAbbreviation", false, false));
		//机构描述：非必填项
		orgattrlist.add(getAttributeEntity("String", "orgDescription", false, false));
		// These twelve names are exactly the keys SyncOrgServiceImpl.convertSysOrg reads, so
		// renaming one here without changing that method makes the field read as missing on every
		// org push.
		schema.put("organization", orgattrlist);
		
		// The reply carries the incoming bimRequestId unchanged, or null if it was absent.
		schema.put("bimRequestId",reqmap.get("bimRequestId"));
		
		String mapJson = JsonUtil.toJsonString(schema);
        logger.info("response---json--{}", mapJson);
        // Logging happens before encryption, so the log holds the plaintext schema while the
        // returned string is ciphertext.
        mapJson = BamboocloudFacade.encrypt(mapJson,pushConf.getEncryptkey(), pushConf.getEncrypttype());
		
		return mapJson;
	}

	/**
	 * 用户属性字段转换
	 * @param type
	 * @param name
	 * @param required
	 * @param multivalued
	 * @return
	 */
	private AttributeEntity getAttributeEntity(String type, String name, boolean required, boolean multivalued) {
		// Keeps the constructor's argument order (type, name, required, multivalued) in one place.
		return new AttributeEntity(type, name, required, multivalued);
	}

}
