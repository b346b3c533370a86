/*
 * Applies pushed organization creates, updates and deletes to the local org tree. Create and full
 * update pass the request map through convertSysOrg, which normalizes fields, requires a name and
 * code, and rebuilds path and path name from the parent or the default dimension. The caller then
 * appends the org's own id and saves. Create upserts by org code, update finds the org by the
 * local id bimOrgId, and delete refuses while children or members exist.
 */
package com.branovik.uc.bamboocloud.service.impl;

import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.bamboocloud.config.PushConf;
import com.branovik.uc.bamboocloud.service.SyncOrgService;
import com.branovik.uc.bamboocloud.util.ResultMsgUtil;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.DemensionManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.model.Demension;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgUser;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 
 *	@Description  同步组织
 */
@Service
public class SyncOrgServiceImpl implements SyncOrgService{

	private static final Logger logger = LoggerFactory.getLogger(SyncOrgServiceImpl.class);
	@Resource
	OrgManager orgManager;
	@Resource
	OrgUserManager orgUserManager;
	@Resource
	DemensionManager demensionManager;
	@Resource
	PushConf pushConf;
	
	/**
	 * 将传递的参数转换为bean
	 * @param reqmap
	 * @param sysOrg
	 * @return
	 */
	private Org convertSysOrg(Map<String, Object> reqmap,Org sysOrg) {
		//组织编码
		String orgcode = String.valueOf(reqmap.get("orgcode")).equals("null")?"":String.valueOf(reqmap.get("orgcode"));
		//组织名称
		String orgname = String.valueOf(reqmap.get("orgname")).equals("null")?"":String.valueOf(reqmap.get("orgname"));
		//上级节点
		String parentId = String.valueOf(reqmap.get("parOrgId")).equals("null")?"":String.valueOf(reqmap.get("parOrgId"));
		// String.valueOf turns a missing key or a JSON null into "null", which each field above
		// maps to "". An empty parent then becomes "0", marking a top-level org placed under the
		// default dimension.
		parentId=StringUtil.isEmpty(parentId)?"0":parentId;
		//排序
		String orgSn = String.valueOf(reqmap.get("orgSn")).equals("null")?"":String.valueOf(reqmap.get("orgSn"));
		//完整编码
		String orgPath = String.valueOf(reqmap.get("orgPath")).equals("null")?"":String.valueOf(reqmap.get("orgPath"));
		//完整名称
		String orgPathName = String.valueOf(reqmap.get("orgPathName")).equals("null")?"":String.valueOf(reqmap.get("orgPathName"));
		//启用状态
		boolean __ENABLE__ = String.valueOf(reqmap.get("__ENABLE__")).equals("null")?true:Boolean.valueOf(reqmap.get("__ENABLE__")+"");
		// __ENABLE__ defaults to enabled when absent; Boolean.valueOf accepts only "true" in any
		// letter case, so "false", "1" or "yes" all give isDelete "1".
		String isDelete=__ENABLE__?"0":"1";
		//检验必填参
		if(StringUtil.isEmpty(orgname)) {
			// Name is checked before code, so a request missing both reports only the name.
			throw new BaseException("名称[orgname]不能为空");
		}else if(StringUtil.isEmpty(orgcode)) {
			throw new BaseException("名称[orgcode]不能为空");
		}else if(StringUtil.isEmpty(parentId)) {
			throw new BaseException("上级节点[parentId]不能为空");
		}
		logger.info(String.format("orgcode=>:%s,parentId=>:%s,orgname=>:%s",orgcode,parentId,orgname));
		Demension defaultDemension = demensionManager.getDefaultDemension();
		if(!parentId.equals("0")) {
			// parOrgId is looked up as a local org id, the value create returns, not as an org
			// code.
			Org parentOrg = orgManager.getById(parentId);
			if(BeanUtils.isEmpty(parentOrg)) {
				throw new BaseException("单位上级节点不存在");
			}
			// The pushed orgPath and orgPathName are discarded and rebuilt. Parent path "D.A." and
			// path name "/HQ" give org "Sales" path "D.A." and name "/HQ/Sales"; the caller then
			// appends the org's id, e.g. "D.A.B.".
			orgPath = parentOrg.getPath();
			orgPathName =parentOrg.getPathName()+"/"+orgname;
		}else {
			// Root example: default dimension "D" and name "HQ" give path "D." and path name
			// "/HQ".
			orgPath = defaultDemension.getId() + ".";
			orgPathName = "/"+orgname;
		}
		//设置删除标记和单位名称
		sysOrg.setIsDelete(isDelete);
		sysOrg.setName(orgname);
		//设置单位编码
		sysOrg.setCode(orgcode);
		//设置上级部门
		sysOrg.setParentId(parentId);
		//单位类型
		String type = String.valueOf(reqmap.get("type")).equals("null")?"":String.valueOf(reqmap.get("type"));
		sysOrg.setType(type);
		//单位简称
		String abbreviation = String.valueOf(reqmap.get("abbreviation")).equals("null")?"":String.valueOf(reqmap.get("abbreviation"));
		sysOrg.setAbbreviation(abbreviation);
		//统一信用代码
		String creditCode = String.valueOf(reqmap.get("creditCode")).equals("null")?"":String.valueOf(reqmap.get("creditCode"));
		sysOrg.setCreditCode(creditCode);
		//外文名称
		String foreignName = String.valueOf(reqmap.get("foreignName")).equals("null")?"":String.valueOf(reqmap.get("foreignName"));
		sysOrg.setForeignName(foreignName);
		//外文简称
		String foreignAbbreviation = String.valueOf(reqmap.get("foreignAbbreviation")).equals("null")?"":String.valueOf(reqmap.get("foreignAbbreviation"));
		sysOrg.setForeignAbbreviation(foreignAbbreviation);
		//机构描述
		String orgDescription = String.valueOf(reqmap.get("orgDescription")).equals("null")?"":String.valueOf(reqmap.get("orgDescription"));
		sysOrg.setOrgDescription(orgDescription);
		sysOrg.setDemId(defaultDemension.getId());

		sysOrg.setUpdateTime(LocalDateTime.now());
		//排序号
		if(StringUtil.isNotEmpty(orgSn)) {
			// A non-numeric orgSn throws NumberFormatException, which both callers turn into a 500
			// reply; an empty one keeps the existing order number.
			sysOrg.setOrderNo(Long.parseLong(orgSn));
		}
		//完整编码
		sysOrg.setPath(orgPath);
		//完整名称
		sysOrg.setPathName(orgPathName);
		// The returned path lacks this org's own id; each caller must append it exactly once.
		return sysOrg;
	}
	
	@Override
	public String orgCreateService(Map<String, Object> reqmap) {
		String uid = UniqueIdUtil.getSuid();
		//根据UC组织编码查找是否存在相同组织
		String orgcode = String.valueOf(reqmap.get("orgcode")).equals("null")?"":String.valueOf(reqmap.get("orgcode"));
		// Lookup by code makes create an upsert: an existing code rewrites that org rather than
		// adding a duplicate.
		Org dbOrg = orgManager.getByCode(orgcode);
		if(BeanUtils.isEmpty(dbOrg)) {
			dbOrg=new Org();
		}
		try {
			dbOrg = convertSysOrg(reqmap,dbOrg);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultMsgUtil.buildResultMsg(orgcode, String.valueOf(reqmap.get("bimRequestId")), "500", e.getMessage());
		}
		if(StringUtil.isEmpty(dbOrg.getId())) {
			dbOrg.setId(uid);
			// A new org takes the pre-generated id and status "0", and that id is appended to its
			// path.
			dbOrg.setPath(dbOrg.getPath() + dbOrg.getId() + ".");
			dbOrg.setStatus("0");
			orgManager.create(dbOrg);
		}else {
			dbOrg.setPath(dbOrg.getPath() + dbOrg.getId() + ".");
			orgManager.updateById(dbOrg);
		}
		// The local id goes back in the reply; update and delete later look orgs up by this value
		// as bimOrgId.
		return ResultMsgUtil.buildResultMsg(dbOrg.getId(), (String)reqmap.get("bimRequestId"), "0", "success");
	}

	@Override
	public String orgUpdateService(Map<String, Object> reqmap) {
		//获取平台组织ID,用于修改组织信息
		String bimOrgId = (String)reqmap.get("bimOrgId");
		
		Org org = orgManager.get(bimOrgId);
		
		// An unknown id throws instead of returning a message; verifyAndCallback catches it and
		// replies with an encrypted 500.
		if(BeanUtils.isEmpty(org)) {
			throw new BaseException("该组织机构不存在");
		}
		// A request containing __ENABLE__ only toggles isDelete; every other field in it is
		// ignored and the stored path is kept.
		if(reqmap.containsKey("__ENABLE__")) {
			//启用状态
			boolean __ENABLE__ = String.valueOf(reqmap.get("__ENABLE__")).equals("null")?true:Boolean.valueOf(reqmap.get("__ENABLE__")+"");
			String isDelete=__ENABLE__?"0":"1";
			org.setIsDelete(isDelete);
		}else {
			try {
				org = convertSysOrg(reqmap,org);
			} catch (Exception e) {
				e.printStackTrace();
				return ResultMsgUtil.buildResultMsg(org.getId(), String.valueOf(reqmap.get("bimRequestId")), "500", e.getMessage());
			}
			// convertSysOrg rebuilt the path from the parent, so the org's own id is appended
			// again here.
			org.setPath(org.getPath() + org.getId() + ".");
		}
		orgManager.updateById(org);

		return ResultMsgUtil.buildResultMsg(null, (String)reqmap.get("bimRequestId"), "0", "success");
	}

	@Override
	public String orgDeleteService(Map<String, Object> reqmap) {
		String bimOrgId = (String)reqmap.get("bimOrgId");
		
		// Children are checked before members, so an org with both reports the children.
		List<Org> childOrg = orgManager.getByParentId(bimOrgId);
		
		if(BeanUtils.isNotEmpty(childOrg)) {
			return ResultMsgUtil.buildResultMsg(bimOrgId, (String)reqmap.get("bimRequestId"), "500", "删除失败,存在下级节点！不能删除！");
		}
		
		// Any membership returned for this org blocks removal.
		List<OrgUser> orgUserList = orgUserManager.getListByOrgIdUserId(bimOrgId, null);
		if(BeanUtils.isNotEmpty(orgUserList)) {
			return ResultMsgUtil.buildResultMsg(bimOrgId, (String)reqmap.get("bimRequestId"), "500", "该组织下有用户，请先删除用户再删除组织");
		}
		
		orgManager.remove(bimOrgId);
		
		return ResultMsgUtil.buildResultMsg(bimOrgId, (String)reqmap.get("bimRequestId"), "0", "success");
	}

}
