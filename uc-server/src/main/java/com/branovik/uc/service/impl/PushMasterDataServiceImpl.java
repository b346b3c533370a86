/*
 * Applies user, organization and job records pushed as JSON by an external master-data source to
 * the local user-center tables, and records pushes in a log. Each public push method first calls a
 * private trans method. That method reads disType, looks up the existing entity by account or
 * code, checks that it is absent or present as the type requires, and copies the JSON fields onto
 * it, returning both in a PushTransObject. The push method then switches on disType to save,
 * update or flag the entity as deleted. It follows up with the extra steps its type needs: role
 * and post links for users, the leader for orgs, and post and member removal when a job is frozen.
 * buildLog stands apart and is not called from the push methods.
 */
package com.branovik.uc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.base.exception.SystemException;
import com.branovik.base.model.PushResult;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.manager.DemensionManager;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.manager.PushLogManager;
import com.branovik.uc.manager.PwdStrategyManager;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.model.Demension;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.model.PushLog;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.params.push.PushTransObject;
import com.branovik.uc.service.PushMasterDataService;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 外部主数据接口发送service
 *
 */
@Service
public class PushMasterDataServiceImpl implements PushMasterDataService {
	//分发类型
	public static final String DIS_TYPE_CREATE = "CREATE";
	/**
	 * These are the dispatch types matched against the pushed disType. The trans methods treat any
	 * value other than CREATE or UPDATE like a status change, so an unknown type still needs an
	 * existing record and then writes nothing.
	 */
	public static final String DIS_TYPE_UPDATE = "UPDATE";
	public static final String DIS_TYPE_FREEZE = "FREEZE";
	public static final String DIS_TYPE_UNFREEZE = "UNFREEZE";

	@Autowired
	OrgManager orgService;

	@Autowired
	UserManager userService;

	@Autowired
	OrgPostManager orgPostService;

	@Autowired
	OrgJobManager orgJobService;

	@Autowired
	PushLogManager pushLogService;

	@Autowired
	PwdStrategyManager pwdStrategyManager;

	/**
	 * Encodes the default initial password given to users created by a push.
	 */
	@Autowired
	PasswordEncoder passwordEncoder;
	
	@Autowired
	RoleManager roleManager;
	
	@Autowired
	UserRoleManager userRoleManager;
	
	@Autowired
	OrgUserManager orgUserManager;

	@Override
	@Transactional
	public PushResult pushUser(JsonNode userObj) throws Exception  {
		// Conversion runs before any write, so a duplicate account on CREATE or a missing one on
		// UPDATE throws before anything is saved.
		String disType = "";//分发类型
		//数据转换
        PushTransObject<User> object = transUser(userObj);
        disType = object.getDisType();
        User user = object.getValue();
        switch (disType) {
            case DIS_TYPE_CREATE:
                // A new user gets the default password strategy's initial password, encoded before
                // storage, is marked as coming from a push, and has its password creation time set
                // to now.
                String password = pwdStrategyManager.getDefault().getInitPwd();
                user.setPassword(passwordEncoder.encode(password));
                user.setFrom("push");
                // 密码创建时间
                user.setPwdCreateTime(LocalDateTime.now());
                userService.save(user);
                // Each created user gets exactly one role link; addToRole decides which role.
                addToRole(user.getUserId());
                break;
            case DIS_TYPE_UPDATE:
                userService.update(user);
                break;
            case DIS_TYPE_FREEZE:
                // 冻结用户
                userService.updateIsDelete("1", user.getId());
                break;
            case DIS_TYPE_UNFREEZE:
                userService.updateIsDelete("0", user.getId());
                break;
            default:
                break;
        }
        // Post memberships are synced only for CREATE and UPDATE, and only when sysRefs is
        // present, which must then be a JSON array. Elements are handled in order by dealRefs, so
        // an element that throws stops the rest.
        if((DIS_TYPE_CREATE.equals(disType) || DIS_TYPE_UPDATE.equals(disType)) && userObj.has("sysRefs")) {
        	ArrayNode sysRefsNode = (ArrayNode) userObj.get("sysRefs");
        	for (JsonNode node : sysRefsNode) {
        		dealRefs(node, user.getUserId());
			}
        	
        }
        // Success is reported with the pushed id; every failure above leaves by exception instead
        // of a false result.
        return new PushResult(userObj.get("id").asText(), true, "推送成功");
	}

	@Override
	@Transactional
	public PushResult pushOrg(JsonNode orgObj) throws Exception {
		// isSuccess is never changed, so the result always reports success; problems other than a
		// missing leader surface as exceptions.
		boolean isSuccess = true;
		String disType = "";//分发类型
		//数据转换
        PushTransObject<Org> object = transOrg(orgObj);
        disType = object.getDisType();
        Org org = object.getValue();
        switch (disType) {
            case DIS_TYPE_CREATE:
                orgService.save(org);
                break;
            case DIS_TYPE_UPDATE:
                orgService.updateByOrg(org);
                break;
            case DIS_TYPE_FREEZE:
                orgService.updateIsDelete("1", org.getId());
                break;
            case DIS_TYPE_UNFREEZE:
                orgService.updateIsDelete("0",  org.getId());
                break;
            default:
                break;
        }
        
        // The leader step runs for every disType, including FREEZE and UNFREEZE. Its non-empty
        // return replaces the success message while the result still reports success.
        String result = dealLeader(orgObj);
        
        String message;
        if(StringUtil.isEmpty(result)) {
        	message = "推送成功";
        }else {
        	message = result;
        }
        return new PushResult(orgObj.get("id").asText(), isSuccess, message);
	}

	/**
	 * Returns an empty string when no leader is pushed or the leader was made head of the org. It
	 * returns a message when the leader account does not exist, in which case the org's membership
	 * and head are left as they are.
	 */
	private String dealLeader(JsonNode node) throws Exception {
		if(!node.hasNonNull("leaderCode")) {
			return "";
		}
		String account = node.get("leaderCode").asText();
		
		User user = userService.getByAccount(account);
		if(BeanUtils.isEmpty(user)) {
			return String.format("部门推送成功，部门领导账号【%s】不存在", account); 
			
		}
		String orgCode = node.get("code").asText();
		// A frozen org is found too, since the leader step also runs for FREEZE.
		Org org = orgService.getByCodeIgnoreStatus(orgCode);
		
		// Looks for any membership row linking the leader to this org, whatever post it is under.
		// Only when none exists is the leader added as a member before being made head, so an
		// existing membership is not added twice.
		QueryWrapper<OrgUser> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("USER_ID_",user.getId()).eq("ORG_ID_",org.getId());
		
		OrgUser one = orgUserManager.getOne(queryWrapper);
		if(BeanUtils.isEmpty(one)) {
			//如果领导不是该部门下的用户，需要设置该领导为用户
			orgService.addUsersForOrg(orgCode, account);
		}
		// Sets the leader account as the person in charge of the org, found by code, with the flag
		// true.
		orgService.setOrgCharge(node.get("leaderCode").asText(), node.get("code").asText(), true);
		
		return "";
	}

	@Override
	@Transactional
	public PushResult pushJob(JsonNode jobObj) {
		boolean isSuccess = true;
		String disType = "";
		//数据转换
        PushTransObject<OrgJob> object = transJob(jobObj);
        // As in the other push methods, the conversion has already thrown when the code is
        // duplicated on CREATE or missing otherwise.
        disType = object.getDisType();
        OrgJob job = object.getValue();
        
        switch (disType) {
            case DIS_TYPE_CREATE:
                orgJobService.save(job);
                break;
            case DIS_TYPE_UPDATE:
                orgJobService.update(job);
                break;
            case DIS_TYPE_FREEZE:
                orgJobService.updateIsDelete("1", job.getId());
                //冻结所有该岗位下的用户，和岗位
                orgUserManager.removeByJobId(job.getId(), LocalDateTime.now());
                // Every post defined from the job is collected and removed in one call. The array
                // is sized to the list so each post id fills one slot; for example, three posts
                // give postIds of length 3.
                List<OrgPost> orgPosts = orgPostService.getByReldefId(job.getId());
                if(BeanUtils.isNotEmpty(orgPosts)) {
                	String[] postIds = new String[orgPosts.size()];
                	for(int i=0;i<orgPosts.size();i++) {
                		postIds[i] = orgPosts.get(i).getId();
                	}
                	orgPostService.removeByIds(postIds);
                }
                break;
            case DIS_TYPE_UNFREEZE:
                // Unfreezing restores only the job flag; posts and member links removed on freeze
                // are not recreated.
                orgJobService.updateIsDelete("0", job.getId());
                break;
            default:
                break;
        }
        return new PushResult(jobObj.get("id").asText(), isSuccess, "推送成功");
	}

	/**
	 * mdm推送用户对象转换，方便处理
	 *
	 * @return TransUser对象
	 */
    private PushTransObject<User> transUser(JsonNode userObj) throws Exception {
        User user = null;
        // disType and jobNumber are read unconditionally, so both must be present; jobNumber is
        // used as the account.
        String disType = userObj.get("disType").asText();
        String account = userObj.get("jobNumber").asText();
        // CREATE needs the account to be unused and builds a new User with a fresh id, name and
        // account. UPDATE needs the account to exist and edits the loaded user. Both then copy
        // each optional field only when its key is present, so absent keys leave stored values
        // unchanged on UPDATE.
        if(DIS_TYPE_CREATE.equals(disType) || DIS_TYPE_UPDATE.equals(disType)) {
        	user = userService.getByAccount(account);
        	if(DIS_TYPE_CREATE.equals(disType)) {
        		if(BeanUtils.isNotEmpty(user)) {
        			throw new SystemException("用户id：" + user.getId() + "，已存在");
        		}
        		user = new User();
        		user.setId(UniqueIdUtil.getSuid());
        		user.setFullname(userObj.get("name").asText());
        		user.setAccount(account);
        	}else {
        		if(BeanUtils.isEmpty(user)) {
        			throw new SystemException("用户账号：" + account + "，不存在");
        		}
        	}
        	
        	if(userObj.has("mailbox")) {
        		user.setEmail(userObj.get("mailbox").asText());
        	}
        	if(userObj.has("phone")) {
        		user.setMobile(userObj.get("phone").asText());
        	}
        	if(userObj.has("currentResidence")) {
        		user.setAddress(userObj.get("currentResidence").asText());
        	}
        	if(userObj.has("sex")) {
        		// Sex codes map to labels: "0" gives the male label, "1" the female label, and any
        		// other value the unknown label.
        		user.setSex(("0".equals(userObj.get("sex").asText()))?"男":(("1".equals(userObj.get("sex").asText()))?"女":"未知"));
        	}
        	if(userObj.has("employeeStatus")) {
                String statusTxt = userObj.get("employeeStatus").asText();
                // Employee status text maps to a number: Norm gives 1, Leave gives -2, Retire
                // gives 2, and any other text 0.
                Integer status = ("Norm".equals(statusTxt))?1: (("Leave".equals(statusTxt))?-2:(("Retire".equals(statusTxt))?2:0));
                user.setStatus(status);
        	}
        	//siPai
        	if(userObj.has("siPai")) {
        		user.setUserNumber(userObj.get("siPai").asText());
        	}
        	//idNum
        	if(userObj.has("idNum")) {
        		user.setIdCard(userObj.get("idNum").asText());
        	}
        	//entryTime 2011-06-01
        	if (userObj.has("entryTime")) {
        		String entryTime = userObj.get("entryTime").asText();
        		// Dates must match yyyy-MM-dd, as in 2011-06-01. Text that does not parse sets the
        		// date to null rather than failing the push.
        		user.setEntryDate(convertDateString(entryTime, "yyyy-MM-dd"));
        	}
        	//birthday
        	if (userObj.has("birthday")) {
        		String birthday = userObj.get("birthday").asText();
        		user.setBirthday(convertDateString(birthday, "yyyy-MM-dd"));
        	}
        	//highLevel
        	if (userObj.has("highLevel")) {
        		user.setEducation(userObj.get("highLevel").asText());
        	}
        	//jobStatus	
        	if (userObj.has("jobStatus")) {
        		user.setJobStatus(userObj.get("jobStatus").asText());
        	}
        	//typeEmployment	
        	if (userObj.has("typeEmployment")) {
        		user.setTypeEmployment(userObj.get("typeEmployment").asText());
        	}
        	//politics
        	if (userObj.has("politics")) {
        		user.setPolitics(userObj.get("politics").asText());
        	}
        	
        	//internshipStartdate
        	if (userObj.has("internshipStartdate")) {
        		String internshipStartdate = userObj.get("internshipStartdate").asText();
        		user.setInternshipStartdate(convertDateString(internshipStartdate, "yyyy-MM-dd"));
        	}
        	//idNum
        	if (userObj.has("idNum")) {
        		user.setIdCard(userObj.get("idNum").asText());
        	}
        	
        	//internshipPeriod
        	if (userObj.has("internshipPeriod")) {
        		user.setInternshipPeriod(userObj.get("internshipPeriod").asText());
        	}
        	//endofInternShip
        	if (userObj.has("endofInternShip")) {
        		String endofInternShip = userObj.get("endofInternShip").asText();
        		user.setEndofInternShip(convertDateString(endofInternShip, "yyyy-MM-dd"));
        	}
        	//trialStartDate
        	if (userObj.has("trialStartDate")) {
        		String trialStartDate = userObj.get("trialStartDate").asText();
        		user.setTrialStartDate(convertDateString(trialStartDate, "yyyy-MM-dd"));
        	}
        	//probationPeriod
        	if (userObj.has("probationPeriod")) {
        		user.setProbationPeriod(userObj.get("probationPeriod").asText());
        	}
        	//trialEndDate
        	if (userObj.has("trialEndDate")) {
        		String trialEndDate = userObj.get("trialEndDate").asText();
        		user.setTrialEndDate(convertDateString(trialEndDate, "yyyy-MM-dd"));
        	}
        	//typeofContract
        	if (userObj.has("typeofContract")) {
        		user.setTypeofContract(userObj.get("typeofContract").asText());
        	}
        	//contractSIgningUnit
        	if (userObj.has("contractSIgningUnit")) {
        		user.setContractSIgningUnit(userObj.get("contractSIgningUnit").asText());
        	}
        	//contractAttribute
        	if (userObj.has("contractAttribute")) {
        		user.setContractAttribute(userObj.get("contractAttribute").asText());
        	}
        	//contractCode
        	if (userObj.has("contractCode")) {
        		user.setContractCode(userObj.get("contractCode").asText());
        	}
        	//contractStart
        	if (userObj.has("contractStart")) {
        		String contractStart = userObj.get("contractStart").asText();
        		user.setContractStart(convertDateString(contractStart, "yyyy-MM-dd"));
        	}
        	//contractPeriod
        	if (userObj.has("contractPeriod")) {
        		user.setContractPeriod(userObj.get("contractPeriod").asText());
        	}
        	//contractEnd
        	if (userObj.has("contractEnd")) {
        		String contractEnd = userObj.get("contractEnd").asText();
        		user.setContractEnd(convertDateString(contractEnd, "yyyy-MM-dd"));
        	}
        	//bankName
        	if (userObj.has("bankName")) {
        		user.setBankName(userObj.get("bankName").asText());
        	}
        	//bankNo
        	if (userObj.has("bankNo")) {
        		user.setBankNo(userObj.get("bankNo").asText());
        	}
        	
        	
        }else {
        	// FREEZE, UNFREEZE and any other type look the account up regardless of status, so a
        	// frozen user can be found and unfrozen. The flag set here is only on the loaded
        	// object; pushUser writes it through updateIsDelete.
        	user = userService.getByAccountIgnoreStatus(account);
            if (BeanUtils.isEmpty(user)) {
                throw new SystemException("用户账号：" + account + "，不存在");
            }
            //FREEZE 则置1，UNFREEZE则置0
            user.setIsDelete(DIS_TYPE_FREEZE.equals(disType)?"1":"0");
        }
        return new PushTransObject<>(disType, user);
    }

    /**
     * mdm推送组织对象转换，方便处理
     *
     * @return TransOrg对象
     */
    private PushTransObject<Org> transOrg(JsonNode orgObj) {
        Org org = null;
        String disType = orgObj.get("disType").asText();
        // disType and code are required. The code is used for lookup and, on CREATE, stored as the
        // new org's code.
        String depCode = orgObj.get("code").asText();
        if(DIS_TYPE_CREATE.equals(disType) || DIS_TYPE_UPDATE.equals(disType)) {
        	
        	org = orgService.getByCode(depCode);
        	if(DIS_TYPE_CREATE.equals(disType)) {
        		if(BeanUtils.isNotEmpty(org)) {
        			throw new SystemException("组织编码：" + depCode + "，已存在");
        		}
        		org = new Org();
                // A new org is placed in the default dimension, fetched from the application
                // context at call time; its demId feeds the root path below.
                DemensionManager demensionService = AppUtil.getBean(DemensionManager.class);
                Demension sysDemension = demensionService.getDefaultDemension();
                org.setDemId(sysDemension.getId());
        		org.setId(UniqueIdUtil.getSuid());
        		org.setCode(depCode);
        	}else {
        		if(BeanUtils.isEmpty(org)) {
        			throw new SystemException("组织编码：" + depCode + "，不存在");
        		}
        	}
        	// name and pcode are read unconditionally. The name is set before the paths because
        	// pathName is built from it.
        	org.setName(orgObj.get("name").asText());
        	String pcode = orgObj.get("pcode").asText();
        	// A parent code of "01" makes the org a root with parent id "0" and path demId.id., so
        	// demId d1 and id o1 give d1.o1. and pathName /Name. Any other code must match an org
        	// found by getByCode, whose path and pathName are extended; for example, parent path
        	// d1.o1. and id o2 give d1.o1.o2.
        	if("01".equals(pcode)) {
        		 org.setParentId("0");
                 org.setPath(org.getDemId() + "." + org.getId() + ".");//id路径组成和UC的org实体
                 org.setPathName("/" + org.getName());
        	}else {
        		Org porg = orgService.getByCode(pcode);
        		if(BeanUtils.isEmpty(porg)) {
        			throw new SystemException("上级部门编码不存在：" + pcode);
        		}
        		org.setParentId(porg.getId());
                org.setPath(porg.getPath() + org.getId() + ".");
                org.setPathName(porg.getPathName() + "/" + org.getName());
        	}
        	//areaGeneralManagerAssistant
        	if (orgObj.has("areaGeneralManagerAssistant")) {
        		org.setAreaGeneralManagerAssistant(orgObj.get("areaGeneralManagerAssistant").asText());
        	}
        	//areaPAGeneralManager
        	if (orgObj.has("areaPAGeneralManager")) {
        		org.setAreaPAGeneralManager(orgObj.get("areaPAGeneralManager").asText());
        	}
        	//areaGeneralManagerAssistant
        	if (orgObj.has("areaGeneralManagerAssistant")) {
        		org.setAreaGeneralManagerAssistant(orgObj.get("areaGeneralManagerAssistant").asText());
        	}
        	//areaGeneralManager
        	if (orgObj.has("areaGeneralManager")) {
        		org.setAreaGeneralManager(orgObj.get("areaGeneralManager").asText());
        	}
        	//regionGeneralManagerAssistant
        	if (orgObj.has("regionGeneralManagerAssistant")) {
        		org.setRegionGeneralManagerAssistant(orgObj.get("regionGeneralManagerAssistant").asText());
        	}
        	//regionPAGeneralManager
        	if (orgObj.has("regionPAGeneralManager")) {
        		org.setRegionPAGeneralManager(orgObj.get("regionPAGeneralManager").asText());
        	}
        	//regionGeneralManager
        	if (orgObj.has("regionGeneralManager")) {
        		org.setRegionGeneralManager(orgObj.get("regionGeneralManager").asText());
        	}
        	//businessEntities
        	if (orgObj.has("businessEntities")) {
        		org.setBusinessEntities(orgObj.get("businessEntities").asText());
        	}
        	//departmentalCosts
        	if (orgObj.has("departmentalCosts")) {
        		org.setDepartmentalCosts(orgObj.get("departmentalCosts").asText());
        	}
        	//manageType
        	if (orgObj.has("manageType")) {
        		// manageType is stored as the org's grade.
        		org.setGrade(orgObj.get("manageType").asText());
        	}
        	//businessEntitiesCode
        	if (orgObj.has("businessEntitiesCode")) {
        		org.setBusinessEntitiesCode(orgObj.get("businessEntitiesCode").asText());
        	}
        	//emppayCode
        	if (orgObj.has("emppayCode")) {
        		org.setEmppayCode(orgObj.get("emppayCode").asText());
        	}
        }else {
        	// Status changes look the org up regardless of status, so a frozen org can be
        	// unfrozen; pushOrg then writes the flag by id.
        	org = orgService.getByCodeIgnoreStatus(depCode);
            if (BeanUtils.isEmpty(org)) {
                throw new SystemException("组织编码：" + depCode + "，不存在");
            }
          //FREEZE 则置1，UNFREEZE则置0
            org.setIsDelete(DIS_TYPE_FREEZE.equals(disType)?"1":"0");
        }
        
        return new PushTransObject<>(disType, org);
    }
    
    /**
     * mdm推送职务对象转换，方便处理
     *
     * @return PushTransJob对象
     */
    private PushTransObject<OrgJob> transJob(JsonNode jobObj) {
        OrgJob job = null;
        String disType = jobObj.get("disType").asText();
        // postCode holds the job code; disType and postCode are both required.
        String jobCode = jobObj.get("postCode").asText();
        // The delete flag is computed up front but used only in the status-change branch below.
        String isDelete = DIS_TYPE_FREEZE.equals(disType)?"1":"0";
        if(DIS_TYPE_CREATE.equals(disType) || DIS_TYPE_UPDATE.equals(disType)) {
        	job = orgJobService.getByCode(jobCode);
        	if(DIS_TYPE_CREATE.equals(disType)) {
        		if(BeanUtils.isNotEmpty(job)) {
        			throw new SystemException("职务编码：" + jobCode + "，已存在");
        		}
        		job = new OrgJob();
        		job.setId(UniqueIdUtil.getSuid());
        		job.setCode(jobCode);
        	}else {
        		if(BeanUtils.isEmpty(job)) {
        			throw new SystemException("职务编码：" + jobCode + "，不存在");
        		}
        	}
        	
        	// positionName is required for CREATE and UPDATE. positionLevel and remark are
        	// optional and map to postLevel and description.
        	job.setName(jobObj.get("positionName").asText());
        	//positionLevel
        	if(jobObj.has("positionLevel")) {
        		job.setPostLevel(jobObj.get("positionLevel").asText());
        	}
        	//remark
        	if(jobObj.has("remark")) {
        		job.setDescription(jobObj.get("remark").asText());
        	}
        }else {
        	// Status changes look the job up regardless of status, so a frozen job can be found
        	// again.
        	job = orgJobService.getByCodeIgnoreStatus(jobCode);
            if (BeanUtils.isEmpty(job)) {
                throw new SystemException("职务编码：" + jobCode + "，不存在");
            }
          //FREEZE 则置1，UNFREEZE则置0
            job.setIsDelete(isDelete);
        }
        return new PushTransObject<>(disType, job);
    }

    /**
	 * 根据字符串返回日期
	 * @param  value 字符串类型日期
	 * @param  format 日期的格式
	 * @return  LocalDate日期类型，无法解析时返回null
	 */
	public LocalDate convertDateString(String value, String format) {
		// Returns null for a null value or for any text the pattern cannot parse, so callers store
		// a null date instead of failing; "2011/06/01" with yyyy-MM-dd gives null. The format must
		// be a valid pattern, because ofPattern runs before the null check and outside the try.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		if (value == null) {
			return null;
		}
		try {
			return LocalDate.parse(value,formatter);
		} catch (Exception e) {
			return null;
		}

	}

    private void addToRole(String userId) {
        // Links the user to the role whose alias is ybyh, or to role id "1" when no such role is
        // found. It is called only for newly created users, so each gets one new link row.
        Role role = roleManager.getByAlias("ybyh");
        String roleId = "1";
        if(BeanUtils.isNotEmpty(role)) {
        	roleId = role.getId();
        }
        UserRole userRole = new UserRole();
        userRole.setId(UniqueIdUtil.getSuid());
        userRole.setRoleId(roleId);
        userRole.setUserId(userId);
        userRoleManager.save(userRole);
    }
    
    private void dealRefs(JsonNode node, String userId) {
    	// deptCode and status are required; positionCode and positionName fall back to empty text
    	// when absent.
    	String deptCode = node.get("deptCode").asText();
    	String positionCode = node.has("positionCode") ? node.get("positionCode").asText() : "";
        String positionName = node.has("positionName") ? node.get("positionName").asText() : "";
        String status = node.get("status").asText();
        
        // deptCode may list several codes separated by commas, and only the last one is used;
        // "A,B,C" selects org C.
        String[] deptCodes = deptCode.split(",");
        String curDeptCode = deptCodes[deptCodes.length-1];
        Org org = orgService.getByCode(curDeptCode);
        if (BeanUtils.isEmpty(org)) {
            throw new SystemException("组织编码：" + curDeptCode + "，不存在");
        } 
    	// Both the org and the job must exist whatever the status, so a removal also throws on an
    	// unknown code.
    	OrgJob job = orgJobService.getByCode(positionCode);
    	if (BeanUtils.isEmpty(job)) {
            throw new SystemException("岗位编码：" + positionCode + "，不存在");
        } 
    	// Posts are keyed by org code and job code, so org C and job P01 give post code C_P01, one
    	// post per org and job pair.
    	String postCode = curDeptCode + "_" + positionCode;
    	OrgPost post = orgPostService.getByCode(postCode);
    	// Status "1" adds or keeps the membership; any other status removes it.
    	if("1".equals(status)) {
    		// A missing post is created on demand, named by positionName and tied to the org and
    		// the job.
    		if(BeanUtils.isEmpty(post)) {
        		post = new OrgPost();
                post.setId(UniqueIdUtil.getSuid());
                post.setCode(postCode);
                post.setName(positionName);
                post.setOrgId(org.getId());
                post.setRelDefId(job.getId());
                orgPostService.save(post);
        	}
    		
    		OrgUser ouser = orgUserManager.getOrgUser(org.getId(), userId, post.getId());
    		//isMain
    		String isMain = node.has("isMain") ? node.get("isMain").asText() : "0";
    		int isMaster = "1".equals(isMain) ? 1 : 0;
    		if(BeanUtils.isEmpty(ouser)) {//新增
    			ouser = new OrgUser();
    			ouser.setId(UniqueIdUtil.getSuid());
    			ouser.setUserId(userId);
    			ouser.setOrgId(org.getId());
    			ouser.setRelId(post.getId());
    			ouser.setIsMaster(isMaster);
    			orgUserManager.save(ouser);
    		}else {//修改
    			// An existing membership is written only when its master flag changes, so pushing
    			// the same data again causes no update.
    			if(isMaster != ouser.getIsMaster()) {
    				ouser.setIsMaster(isMaster);
    				orgUserManager.update(ouser);
    			}
    		}
    	}else {
    		// Without the post there can be no membership under it, so nothing is removed.
    		// Otherwise the user's link for this org and post is deleted if present.
    		if(BeanUtils.isNotEmpty(post)) {
    			OrgUser ouser = orgUserManager.getOrgUser(org.getId(), userId, post.getId());
        		if(BeanUtils.isNotEmpty(ouser)) {
        			orgUserManager.remove(ouser.getId());
        		}
    		}
    	}
    }

	@Override
	public void buildLog(String dataType, String disType, boolean isSuccess, JsonNode dataObj, String exception) {
		// Builds one log row per call with a fresh id, status 1 for success or 0 for failure, a
		// try count of 1 and the current time.
		PushLog log = new PushLog();
		log.setId(UniqueIdUtil.getSuid());
		log.setDataType(dataType);
		log.setDisType(disType);
		log.setStatus(isSuccess?1:0);
		
		// Only failure messages are cut, to their first 4000 characters; a 5000-character message
		// keeps characters 0 to 3999. Success messages are stored at full length.
		if(!isSuccess && StringUtil.isNotEmpty(exception) && exception.length()>4000) {
			exception = exception.substring(0, 4000);
		}
		log.setException(exception);
		
		// If the data cannot be written as JSON, the stack trace is printed and the row is still
		// saved, without content.
		try {
			log.setContent(JsonUtil.toJson(dataObj));
		} catch (IOException e) {
			e.printStackTrace();
		}
		log.setTryTime(1);
		log.setLogTime(LocalDateTime.now());
		
		pushLogService.save(log);
	}
}
