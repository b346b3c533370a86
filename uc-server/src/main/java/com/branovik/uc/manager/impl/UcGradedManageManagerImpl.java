/*
 * Keeps graded administration groups, whose rights are spread over four places: process rights in
 * the BPM model service, form and app rights in the form service, organisation rights in OrgAuth
 * rows keyed by the group id, and the group row itself, which stores its administrators as
 * comma-joined ids, accounts and names. Saving builds JSON payloads for the two remote services,
 * rewrites the group's OrgAuth rows, then writes the group row. Reading by id gathers these parts
 * back under the same top-level keys the save reads. Excel import creates groups with default
 * organisation rights. Deletion removes every part by group id. Transfer swaps one administrator
 * for another in the group rows, the OrgAuth rows and both remote services.
 */
package com.branovik.uc.manager.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.feign.BpmModelFeignService;
import com.branovik.base.feign.FormFeignService;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.dao.UcGradedManageDao;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.core.org.manager.OrgAuthManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.manager.UcGradedManageManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgAuth;
import com.branovik.uc.model.UcGradedManage;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.util.ContextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * The unqualified list, get, count, remove, saveOrUpdate and saveBatch calls below are inherited
 * from BaseManagerImpl and act on UcGradedManage rows.
 */
@Service
public class UcGradedManageManagerImpl extends BaseManagerImpl<UcGradedManageDao, UcGradedManage> implements UcGradedManageManager {
    @Resource
    UserManager userManager;
    @Resource
    OrgManager orgManager;
    @Resource
    OrgAuthManager orgAuthManager;

    /**
     * Process rights are saved, read, deleted and transferred through this client, and form and
     * app rights through formFeignService below.
     */
    @Resource
    BpmModelFeignService bpmModelFeignService;
    @Resource
    FormFeignService formFeignService;
    /**
     * Takes one JSON object with the parts ucGraded, bpmGraded, formGraded, appGraded and
     * orgGraded, each read without a null check, so the caller must send all five. The steps run
     * in a fixed order: code check, administrator lookup, BPM save, form and app save, OrgAuth
     * rewrite, and the group row last. Because the remote saves are sent before saveOrUpdate runs,
     * a failure on the group row comes after they were sent.
     */
    @Override
    @Transactional
    public void saveUcGradedManage(JSONObject jsonObject) throws Exception {
        // A fresh id is drawn even on update and is then replaced by the sent id, so a new group
        // uses this id for every remote and OrgAuth row.
        String ucGradedId = UniqueIdUtil.getSuid();
         Boolean isUpdate = false;
        List<User> users = new ArrayList<>();
        //用户分组权限部分保存
        JSONObject ucGraded = jsonObject.getJSONObject("ucGraded");
        String authorizeCode = ucGraded.getString("authorizeCode");
        // All groups holding this code are loaded before the id is known, so the check below can
        // tell the group itself apart from the others.
        LambdaQueryWrapper<UcGradedManage> lqw = Wrappers.<UcGradedManage>lambdaQuery().eq(UcGradedManage::getAuthorizeCode, authorizeCode);
        List<UcGradedManage> list = list(lqw);
        // A non-empty id in ucGraded marks an update. On update the matching row may be the group
        // itself, so only another group with the code counts as a duplicate.
        if (StringUtil.isNotEmpty(ucGraded.getString("id"))) {
             ucGradedId = ucGraded.getString("id");
             isUpdate =true;

        }
        if (!isUpdate){
           if (list !=null && !list.isEmpty()) throw new RuntimeException("分级管理编码已存在");
        } else if (list != null) {
            for (UcGradedManage other : list) {
                // Example: updating group A with code X passes when A is the only row with X, and
                // fails when a row B also has X.
                if (!other.getId().equals(ucGradedId)) throw new RuntimeException("分级管理编码已存在");
            }
        }
        log.error("--------------------ucGradedId:" + ucGradedId);

        // userId is a comma list of user ids. Each user is loaded so its id, full name and account
        // can be copied into the BPM, form and OrgAuth rows. An empty userId leaves users empty,
        // so no user rows are sent and no OrgAuth rows are built.
        String userId = ucGraded.getString("userId");
        if (StringUtil.isNotEmpty(userId)) {
             String[] split = userId.split(",");
            for (String s : split) {
                User user = userManager.get(s);
                users.add(user);
            }
        }

        //流程分级管理部分保存
        JSONObject bpmGraded = jsonObject.getJSONObject("bpmGraded");
        // rightContent is a comma list of flag names. When it is present, it becomes an object
        // whose five known flags default to false and whose listed names are true. When it is
        // absent, the object stays empty.
        String bpmGradedRightContentStr = bpmGraded.getString("rightContent");
        JSONObject bpmGradedRightContent = new JSONObject();
        if (StringUtil.isNotEmpty(bpmGradedRightContentStr)) {
           bpmGradedRightContent = getBpmRightContentToJsonObject(bpmGradedRightContentStr);
        }

        // Holds one bpmDefAct row per picked process type (type "2") and one per picked process
        // (type "1"). Each row carries the group id and the whole rights object as a JSON string.
        JSONArray bpmDefActJsonArr = new JSONArray();

        JSONArray type = bpmGraded.getJSONArray("type");
        if (type !=null && !type.isEmpty()) {
            for(int i = 0; i< type.size(); i ++) {
                JSONObject typeJsonObject = type.getJSONObject(i);
                JSONObject typeJson=new JSONObject();
                typeJson.put("authorizeId",ucGradedId);
                typeJson.put("defKey",typeJsonObject.getString("defKey"));
                typeJson.put("defName",typeJsonObject.getString("defName"));
                typeJson.put("type","2");
                typeJson.put("rightContent",bpmGradedRightContent.toJSONString());
                bpmDefActJsonArr.add(typeJson);

            }
        }
        JSONArray flow = bpmGraded.getJSONArray("flow");
        if (flow !=null && !flow.isEmpty()) {
            for(int i = 0; i< flow.size(); i ++) {
                JSONObject flowJsonObject = flow.getJSONObject(i);
                JSONObject flowJson=new JSONObject();
                flowJson.put("authorizeId",ucGradedId);
                flowJson.put("defKey",flowJsonObject.getString("defKey"));
                flowJson.put("defName",flowJsonObject.getString("defName"));
                flowJson.put("type","1");
                flowJson.put("rightContent",bpmGradedRightContent.toJSONString());
                bpmDefActJsonArr.add(flowJson);

            }
        }if (bpmDefActJsonArr.isEmpty() && !bpmGradedRightContent.isEmpty()){
            JSONObject flowJson=new JSONObject();
            flowJson.put("authorizeId",ucGradedId);
            flowJson.put("type","1");
            flowJson.put("rightContent",bpmGradedRightContent.toJSONString());
            bpmDefActJsonArr.add(flowJson);
        }

        // Only b_task, b_instance and m_set each add a bpmDefAuthType row, named task, instance or
        // management. m_del and m_edit travel only inside rightContent. When rightContent was
        // empty, these getBoolean calls give null and no row is added.
        Boolean bTask = bpmGradedRightContent.getBoolean("b_task");
        Boolean bInstance = bpmGradedRightContent.getBoolean("b_instance");
        Boolean mSet = bpmGradedRightContent.getBoolean("m_set");
        JSONArray bpmDefAuthTypeJsonArr = new JSONArray();
        if (BeanUtils.isNotEmpty(bTask) && bTask==true){
            JSONObject bpmDefAuthTypeTaskJson = new JSONObject();
            bpmDefAuthTypeTaskJson.put("authorizeId",ucGradedId);
            bpmDefAuthTypeTaskJson.put("authorizeType","task");
            bpmDefAuthTypeJsonArr.add(bpmDefAuthTypeTaskJson);
        }
        if (BeanUtils.isNotEmpty(bInstance) && bInstance==true){
            JSONObject bpmDefAuthTypeInstanceJson = new JSONObject();
            bpmDefAuthTypeInstanceJson.put("authorizeId",ucGradedId);
            bpmDefAuthTypeInstanceJson.put("authorizeType","instance");
            bpmDefAuthTypeJsonArr.add(bpmDefAuthTypeInstanceJson);
        }
        if (BeanUtils.isNotEmpty(mSet) && mSet==true){
            JSONObject bpmDefAuthTypeDefJson = new JSONObject();
            bpmDefAuthTypeDefJson.put("authorizeId",ucGradedId);
            bpmDefAuthTypeDefJson.put("authorizeType","management");
            bpmDefAuthTypeJsonArr.add(bpmDefAuthTypeDefJson);
        }
        // Adds one bpmDefUser row per administrator, of rightType user and objType bpmDef, all
        // tied to the group id.
        JSONArray bpmDefUserJsonArr = new JSONArray();
        if (users !=null && !users.isEmpty()) {

            for (User user : users) {
                JSONObject userJson = new JSONObject();
                userJson.put("authorizeId",ucGradedId);
                userJson.put("ownerId",user.getId());
                userJson.put("ownerName",user.getFullname());
                userJson.put("rightType","user");
                userJson.put("objType","bpmDef");
                bpmDefUserJsonArr.add(userJson);
            }
        }

        JSONObject bpmSaveJson = new JSONObject();
        bpmSaveJson.put("bpmDefUser",bpmDefUserJsonArr);
        bpmSaveJson.put("bpmDefAuthType",bpmDefAuthTypeJsonArr);
        bpmSaveJson.put("bpmDefAct",bpmDefActJsonArr);
        // The three arrays reach the BPM service in one call as a JSON tree. Empty arrays are sent
        // as well.
        bpmModelFeignService.saveAuth(JsonUtil.toJsonNode(bpmSaveJson.toJSONString()));

        //表单权限部分保存
        JSONObject formGraded = jsonObject.getJSONObject("formGraded");
        // The last argument lists the model types that get a catch-all row when rights are set but
        // that type was not picked. It is "20,01" for forms here and "13,17,18" for apps below.
        JSONObject formAuthSaveJson = getAppAuthAndFormAuthByJson(formGraded, ucGradedId, users, "20,01");

        //app权限部分保存
        JSONObject appGraded = jsonObject.getJSONObject("appGraded");
        JSONObject appAuthSaveJson = getAppAuthAndFormAuthByJson(appGraded, ucGradedId, users, "13,17,18");

        // The form and app rows go into one formAuthorizeAct array and one formAuthorizeUser
        // array. Each administrator therefore appears twice in formAuthorizeUser, once from each
        // part.
        JSONObject fSaveJson = formJsonAndAppJsonMerge(formAuthSaveJson, appAuthSaveJson);
        Map<String, String> formSaveMap = new HashMap<>();

        // The form service takes the merged payload as a string under the key jsonString.
        formSaveMap.put("jsonString",fSaveJson.toJSONString());
        formFeignService.pastJsonSaveFormAuthAndAppAuth(formSaveMap);

        //组织权限部分保存
        JSONObject orgGraded = jsonObject.getJSONObject("orgGraded");
        List<OrgAuth> orgAuthList = new ArrayList<>();
        // orgId is a comma list of org ids. The group's old OrgAuth rows are removed first, then
        // one row is written per administrator and org pair. Example: two users and orgId "a,b"
        // give four rows, all with the same six permission strings from orgGraded.
        String orgId = orgGraded.getString("orgId");
        if (StringUtil.isNotEmpty(orgId)) {
            LambdaQueryWrapper<OrgAuth> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(OrgAuth::getAuthorizeId, ucGradedId);
            orgAuthManager.remove(lambdaQueryWrapper);
            String[] orgIds = orgId.split(",");
            List<Org> orgList = new ArrayList<>();
            for (String id : orgIds) {
                // The id "0" adds no org. Example: "0,a" yields rows for org a only.
                if (!"0".equals(id)){
                    Org org = orgManager.get(id);
                    orgList.add(org);
                }
            }
            // Users form the outer loop, so with no administrators no rows are built even when
            // orgs were given.
            for (User user : users) {
                for (Org org : orgList) {
                    OrgAuth newOrgAuth = new OrgAuth();
                    // Rows written by this save always include child orgs. Only the import helper
                    // can write "false".
                    newOrgAuth.setIsIncludeChild("true");
                    newOrgAuth.setAuthorizeId(ucGradedId);
                    newOrgAuth.setUserId(user.getId());
                    newOrgAuth.setUserAccount(user.getAccount());
                    newOrgAuth.setUserName(user.getFullname());
                    newOrgAuth.setOrgName(org.getName());
                    newOrgAuth.setOrgId(org.getId());
                    newOrgAuth.setDemId(org.getDemId());
                    newOrgAuth.setOrgPerms(orgGraded.getString("orgPerms"));
                    newOrgAuth.setUserPerms(orgGraded.getString("userPerms"));
                    newOrgAuth.setPosPerms(orgGraded.getString("posPerms"));
                    newOrgAuth.setOrgauthPerms(orgGraded.getString("orgauthPerms"));
                    newOrgAuth.setLayoutPerms(orgGraded.getString("layoutPerms"));
                    newOrgAuth.setRolePerms(orgGraded.getString("rolePerms"));
                    orgAuthList.add(newOrgAuth);
                }
            }
            orgAuthManager.saveBatch(orgAuthList);
        }else {
            // With no orgId, the group loses all its OrgAuth rows and none are written.
            QueryWrapper<OrgAuth> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("AUTHORIZE_ID_", ucGradedId);
            orgAuthManager.remove(queryWrapper);
        }
        String typeKey = ucGraded.getString("typeKey");
        String typeValue = ucGraded.getString("typeValue");

        //保存主表信息
        UcGradedManage ucGradedManage = new UcGradedManage();
        // On update the stored row is loaded, so fields not set below, such as the creator and
        // create time, keep their values. A new group starts empty with the drawn id.
        if (isUpdate) {
            ucGradedManage= get(ucGradedId);
        }else {
            ucGradedManage.setId(ucGradedId);
        }
        ucGradedManage.setTypeKey(typeKey);
        ucGradedManage.setTypeValue(typeValue);
        ucGradedManage.setUserId(userId);
        ucGradedManage.setUserAccount(ucGraded.getString("userAccount"));
        // An empty userName is filled from the loaded users' full names, comma-joined in userId
        // order. Example: users named A and B give "A,B".
        if (StringUtil.isNotEmpty(ucGraded.getString("userName"))){
            ucGradedManage.setUserName(ucGraded.getString("userName"));
        }else {
            ucGradedManage.setUserName(users.stream().map(User::getFullname).map(String::valueOf).collect(Collectors.joining(",")));
        }
        ucGradedManage.setAuthorizeName(ucGraded.getString("authorizeName"));
        ucGradedManage.setAuthorizeCode(ucGraded.getString("authorizeCode"));
        ucGradedManage.setAuthorizeDesc(ucGraded.getString("authorizeDesc"));
        User currentUser = ContextUtil.getCurrentUser();
        // An update stamps only updateBy and updateTime. A create stamps the creator's full name,
        // id and time.
        if (isUpdate) {
            ucGradedManage.setUpdateBy(currentUser.getUserId());
            ucGradedManage.setUpdateTime(LocalDateTime.now());
        }else {
            ucGradedManage.setCreator(currentUser.getFullname());
            ucGradedManage.setCreateBy(currentUser.getUserId());
            ucGradedManage.setCreateTime(LocalDateTime.now());
        }
        // An integrity violation from the write is printed and rethrown as a BaseException with a
        // field-length message, so the caller sees that message instead of the database error.
        try {
            saveOrUpdate(ucGradedManage);
        } catch (DataIntegrityViolationException e) {
            e.printStackTrace();
            throw new BaseException("字段超出设置长度");
        }
    }


    /**
     * Builds the payload for either the form part or the app part. formAuthorizeAct holds a type
     * "2" row per picked model type, a type "1" row per picked model, and, only when rightContent
     * is set, a catch-all type "1" row for each listed modelType that neither list named.
     * formAuthorizeUser holds one row per user. rightContent is passed on as the raw string, and
     * jsonObject must not be null.
     */
    private JSONObject getAppAuthAndFormAuthByJson(JSONObject jsonObject, String authId, List<User> users, String modelType) {
        JSONObject formResult = new JSONObject();
        String formRightContent = jsonObject.getString("rightContent");
        JSONArray formTypeJsonArr = jsonObject.getJSONArray("type");
        JSONArray formAuthArr = new JSONArray();
        JSONArray formFormJsonArr = jsonObject.getJSONArray("form");

            // Records every model type seen in the type and form lists, so the catch-all step
            // below skips those types.
            HashMap<String, Object> modelTypeMap = new HashMap<>();
            if (formTypeJsonArr !=null && !formTypeJsonArr.isEmpty()) {
                for (int i = 0; i < formTypeJsonArr.size(); i++) {
                    JSONObject formTypeJsonObj = formTypeJsonArr.getJSONObject(i);
                    JSONObject formTypeJson = new JSONObject();
                    formTypeJson.put("authorizeId", authId);
                    formTypeJson.put("modelKey", formTypeJsonObj.getString("modelKey"));
                    formTypeJson.put("modelName", formTypeJsonObj.getString("modelName"));
                    formTypeJson.put("modelType", formTypeJsonObj.getString("modelType"));
                    formTypeJson.put("type", "2");
                    formTypeJson.put("rightContent", formRightContent);
                    modelTypeMap.put(formTypeJsonObj.getString("modelType"), formTypeJsonObj.getString("modelType"));
                    formAuthArr.add(formTypeJson);
                }

            }
            if (formFormJsonArr != null && !formFormJsonArr.isEmpty()) {
            for (int i = 0; i < formFormJsonArr.size(); i++) {
                JSONObject formFormJsonObj = formFormJsonArr.getJSONObject(i);
                JSONObject formFormJson = new JSONObject();
                formFormJson.put("authorizeId", authId);
                formFormJson.put("modelKey", formFormJsonObj.getString("modelKey"));
                formFormJson.put("modelName", formFormJsonObj.getString("modelName"));
                formFormJson.put("modelType", formFormJsonObj.getString("modelType"));
                formFormJson.put("type", "1");
                formFormJson.put("rightContent", formRightContent);
                modelTypeMap.put(formFormJsonObj.getString("modelType"), formFormJsonObj.getString("modelType"));
                formAuthArr.add(formFormJson);
            }
        }

            // Example: modelType "13,17,18" with one picked form of modelType 17 and rights set
            // adds catch-all rows for 13 and 18 only.
            if (BeanUtils.isNotEmpty(formRightContent)) {
                String[] split = modelType.split(",");
                for (String modelTypeS : split) {
                    if (!modelTypeMap.containsKey(modelTypeS)) {
                        JSONObject formTypeJson = new JSONObject();
                        formTypeJson.put("authorizeId", authId);
                        formTypeJson.put("modelType", modelTypeS);
                        formTypeJson.put("type", "1");
                        formTypeJson.put("rightContent", formRightContent);
                        formAuthArr.add(formTypeJson);
                    }
                }
            }

        JSONArray formAuthorizeUserArr = new JSONArray();

        // The users list is built by the caller and is never null, though it may be empty, in
        // which case formAuthorizeUser is an empty array.
        for (User user : users) {
            JSONObject formAuthorizeUserJson = new JSONObject();
            formAuthorizeUserJson.put("authorizeId",authId);
            formAuthorizeUserJson.put("ownerId",user.getId());
            formAuthorizeUserJson.put("ownerName",user.getFullname());
            formAuthorizeUserJson.put("rightType","user");
            formAuthorizeUserArr.add(formAuthorizeUserJson);
         }
            formResult.put("formAuthorizeAct",formAuthArr);
        formResult.put("formAuthorizeUser",formAuthorizeUserArr);
        return formResult;
    }

    /**
     * Concatenates the app part's rows after the form part's. When one side is empty, the other is
     * returned as it is, and when both are empty, an empty object is returned. The form part's
     * arrays are extended in place, so formJson itself ends up holding the merged rows too.
     */
    private JSONObject formJsonAndAppJsonMerge(JSONObject formJson, JSONObject appJson) {
        JSONObject result = new JSONObject();
        if (BeanUtils.isEmpty(formJson) && BeanUtils.isEmpty(appJson)) {
           return result;
        }else if (BeanUtils.isEmpty(formJson) && BeanUtils.isNotEmpty(appJson)){
            return appJson;
        }else if (BeanUtils.isEmpty(appJson)&& BeanUtils.isNotEmpty(formJson)) {
            return formJson;
        }
        JSONArray formAuthorizeActJson = formJson.getJSONArray("formAuthorizeAct");
        formAuthorizeActJson.addAll(appJson.getJSONArray("formAuthorizeAct"));
        JSONArray formAuthorizeUserJson = formJson.getJSONArray("formAuthorizeUser");
        formAuthorizeUserJson.addAll(appJson.getJSONArray("formAuthorizeUser"));
        result.put("formAuthorizeAct", formAuthorizeActJson);
        result.put("formAuthorizeUser", formAuthorizeUserJson);
        return result;
    }

    /**
     * Imports groups from an .xls or .xlsx upload. Every sheet needs a header row with five
     * required columns followed by data rows. Each data row becomes one group with a new id and
     * default organisation rights for each listed administrator account. Rows of all sheets are
     * checked first and saved in two batches at the end, so the first bad row stops the import
     * before anything is written.
     */
    @Override
    @Transactional
    public void importUcGradedManage(MultipartFile file) throws Exception {
        // Holds the message for the two upload errors thrown directly by this method.
        String console = "";
        User currentUser = ContextUtil.getCurrentUser();
        if (file != null && !file.isEmpty()) {
            // The extension is taken from the last dot (a name without one is no Excel file), and
            // the check ignores case. ".xls" is read with HSSF and ".xlsx" with XSSF.
            String fileExt = file.getOriginalFilename().substring(Math.max(0, file.getOriginalFilename().lastIndexOf(".")));
            if (!fileExt.toUpperCase().equals(".XLS") && !fileExt.toUpperCase().equals(".XLSX")) {
                console = "上传文件不是excel类型！";
                throw new RuntimeException(console);
            }
            Boolean isExcel2003 = true;//是否是excel2003版本
            if (fileExt.toUpperCase().equals(".XLSX")) {
                isExcel2003 = false;
            }

            Workbook wb = null;
            // The stream is closed as soon as the workbook has been read. The workbook itself is
            // closed in the catch below and after the loop.
            try (InputStream inputStream = file.getInputStream()){
                //2003版本
                if (isExcel2003) {
                    wb = new HSSFWorkbook(inputStream);
                } else {//2007及以上版本
                    wb = new XSSFWorkbook(inputStream);
                }
            }
            int sheets = wb.getNumberOfSheets();
            // Example: a cell holding the number 1001 comes back as "1001", not "1001.0".
            DataFormatter formatter = new DataFormatter();

            List<UcGradedManage> ucGradedManages=new ArrayList<>();
            List<OrgAuth> orgAuths = new ArrayList<>();
            // All sheets feed the same two lists, so group codes must be unique across sheets as
            // well as within one.
            for (int s = 0; s < sheets; s++) {

                // Any failure in a sheet closes the workbook and is rethrown as a BaseException
                // carrying only the message, so the first error ends the whole import.
                try {
                    Sheet sheet = wb.getSheetAt(s);
                    // A sheet with fewer than two physical rows holds at most the header and is
                    // rejected.
                    if (sheet.getPhysicalNumberOfRows() < 2) {
                        throw new BaseException("Excel表格sheet" + (s + 1) + "未填写数据!");
                    }
                    // Maps each trimmed header text to its column index. If a header appears
                    // twice, the later column wins.
                    Map<String, Integer> headMap = new HashMap<>();
                    for (int i = 0; i < sheet.getRow(0).getLastCellNum(); i++) {
                        //获取第一行的标题
                        Row row = sheet.getRow(0);//行
                        headMap.put(row.getCell(i).getStringCellValue().trim(), i);
                    }
                    // The five required headers are looked up by text. A missing one makes
                    // headMap.get return null, and the import stops with that header's message.
                    if (BeanUtils.isEmpty(headMap.get("分级管理组名称"))) {
                        throw new RuntimeException("标题，分级管理组名称为空，导入失败");
                    }
                    if (BeanUtils.isEmpty(headMap.get("分级管理组编码"))) {
                        throw new RuntimeException("标题，分级管理组编码为空，导入失败");
                    }
                    if (BeanUtils.isEmpty(headMap.get("分级管理员"))) {
                        throw new RuntimeException("标题，分级管理员为空，导入失败");
                    }
                    if (BeanUtils.isEmpty(headMap.get("分级管理员账号"))) {
                        throw new RuntimeException("标题，分级管理员账号为空，导入失败");
                    }
                    if (BeanUtils.isEmpty(headMap.get("授权组织编码"))) {
                        throw new RuntimeException("标题，授权组织编码为空，导入失败");
                    }

                    int begin = sheet.getFirstRowNum();
                    int end = sheet.getLastRowNum();
                    //循环行
                    for (int i = begin + 1; i <= end; i++) {
                        UcGradedManage gradedManage = new UcGradedManage();
                        Row row = sheet.getRow(i);
                        // Row 1 must be filled. A later empty row or row with no name cell ends the
                        // sheet, so rows after the first gap are not read. Cells are read as they
                        // are shown, so numeric codes and accounts are taken as text.
                        if (i != 1 && (row == null || BeanUtils.isEmpty(row.getCell(headMap.get("分级管理组名称"))))) {
                            break;
                        }
                        // The row number in these messages is the zero-based index i, so the first
                        // data row is reported as 1. Each required cell must exist and show
                        // non-empty text.
                        if (row == null || BeanUtils.isEmpty(row.getCell(headMap.get("分级管理组名称"))) || BeanUtils.isEmpty(formatter.formatCellValue(row.getCell(headMap.get("分级管理组名称"))))) {
                            throw new RuntimeException("Excel 中第" + i + "行，分级管理组名称为空，导入失败");
                        }
                        if (BeanUtils.isEmpty(row.getCell(headMap.get("分级管理组编码"))) || BeanUtils.isEmpty(formatter.formatCellValue(row.getCell(headMap.get("分级管理组编码"))))) {
                            throw new RuntimeException("Excel 中第" + i + "行，分级管理组编码为空，导入失败");
                        }
                        if (BeanUtils.isEmpty(row.getCell(headMap.get("分级管理员"))) || BeanUtils.isEmpty(formatter.formatCellValue(row.getCell(headMap.get("分级管理员"))))) {
                            throw new RuntimeException("Excel 中第" + i + "行，分级管理员为空，导入失败");
                        }
                        if (BeanUtils.isEmpty(row.getCell(headMap.get("分级管理员账号"))) || BeanUtils.isEmpty(formatter.formatCellValue(row.getCell(headMap.get("分级管理员账号"))))) {
                            throw new RuntimeException("Excel 中第" + i + "行，分级管理员账号为空，导入失败");
                        }
                        if (BeanUtils.isEmpty(row.getCell(headMap.get("授权组织编码"))) || BeanUtils.isEmpty(formatter.formatCellValue(row.getCell(headMap.get("授权组织编码"))))) {
                            throw new RuntimeException("Excel 中第" + i + "行，授权组织编码为空，导入失败");
                        }
                        String authorizeName = formatter.formatCellValue(row.getCell(headMap.get("分级管理组名称")));
                        String authorizeCode = formatter.formatCellValue(row.getCell(headMap.get("分级管理组编码")));
                        QueryWrapper<UcGradedManage> queryWrapper = new QueryWrapper<>();
                        queryWrapper.eq("AUTHORIZE_CODE_",authorizeCode);
                        // The code is checked against stored groups and the rows read before.
                        int count = count(queryWrapper);
                        // Example: two rows both with code G1 fail on the second row even when G1
                        // is not stored yet.
                        if (count >0 || ucGradedManages.stream().anyMatch(read -> authorizeCode.equals(read.getAuthorizeCode()))) throw new RuntimeException("Excel 中第" + i + "行，分级管理组编码已存在，导入失败");
                        String userName = formatter.formatCellValue(row.getCell(headMap.get("分级管理员")));
                        String userAccount = formatter.formatCellValue(row.getCell(headMap.get("分级管理员账号")));
                        String orgCode = formatter.formatCellValue(row.getCell(headMap.get("授权组织编码")));
                        gradedManage.setAuthorizeName(authorizeName);
                        gradedManage.setAuthorizeCode(authorizeCode);
                        gradedManage.setUserName(userName);
                        gradedManage.setUserAccount(userAccount);
                        // Accounts are a comma list. Any exception from the lookup becomes one
                        // generic account error, and the original message is dropped.
                        String userIds="";
                        try {
                             userIds = getUserIdsByAccounts(userAccount);
                        }catch (Exception e){
                            throw new BaseException("管理员账号有误,请检查");
                        }

                        gradedManage.setUserId(userIds);
                        // The id is drawn here so the OrgAuth rows built below can refer to the
                        // group before it is saved.
                        gradedManage.setId(UniqueIdUtil.getSuid());
                        // The description column is optional. Without it, authorizeDesc stays
                        // unset.
                        if (BeanUtils.isNotEmpty(headMap.get("描述"))) {
                            String authorizeDesc = formatter.formatCellValue(row.getCell(headMap.get("描述")));
                            gradedManage.setAuthorizeDesc(authorizeDesc);
                        }
                        Org org = orgManager.getOrg(orgCode);
                        // Builds one OrgAuth row per administrator id, all with default
                        // permissions and child orgs included, over the single org named by the
                        // row.
                        List<OrgAuth> orgAuth = getOrgAuthsByUserIdAndOrg(userIds, org, gradedManage.getId(), true);
                        orgAuths.addAll(orgAuth);
                        gradedManage.setCreateBy(currentUser.getUserId());

                        // Only the import sets createOrgId, taking the importing user's group id.
                        // saveUcGradedManage never sets it.
                        String groupId = currentUser.getGroupId();
                        gradedManage.setCreateOrgId(groupId);
                        gradedManage.setCreateTime(LocalDateTime.now());
                        gradedManage.setCreator(currentUser.getFullname());
                        ucGradedManages.add(gradedManage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    wb.close();
                    throw new BaseException(e.getMessage());
                }
            }
            wb.close();
            // Groups are written first, then the OrgAuth rows that point at their ids.
            saveBatch(ucGradedManages);
            orgAuthManager.saveBatch(orgAuths);
            return;
        }else {
            // A null or empty upload is rejected before any parsing.
            console = "文件为空！";
            throw new RuntimeException(console);
        }

    }

    /**
     * Deletes groups by a comma list of ids: the group rows, then their form and app rights, their
     * BPM rights and their OrgAuth rows. An empty list is rejected with FAIL_DELETE. Both remote
     * services receive the unsplit string under the key ids.
     */
    @Override
    public void delUcGradedManageById(String ids) {
        if (StringUtil.isEmpty(ids)) {
            throw new com.branovik.base.exception.BaseException(ResponseErrorEnums.FAIL_DELETE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids",ids);
        remove(Wrappers.<UcGradedManage>lambdaQuery().in(UcGradedManage::getId, ids.split(",")));
        formFeignService.delAuthByIds(map);
        bpmModelFeignService.delAuthIds(map);
        orgAuthManager.remove(Wrappers.<OrgAuth>lambdaQuery().in(OrgAuth::getAuthorizeId, ids.split(",")));
    }

    /**
     * Moves administration of the listed groups from oldUserId to newUserId in the group rows' id,
     * account and name lists, in the groups' OrgAuth rows and in both remote services. Both users
     * are loaded first, because their accounts and names drive the swaps. The remote services are
     * called even when no group matched the ids.
     */
    @Override
    public void authorityTransfer(Map<String, String> map) throws IOException {
        String ids = map.get("ids");
        String oldUserId = map.get("oldUserId");
        String newUserId = map.get("newUserId");
        User oldUser = userManager.get(oldUserId);
        User newUser = userManager.get(newUserId);
        List<UcGradedManage> list = list(Wrappers.<UcGradedManage>lambdaQuery().in(UcGradedManage::getId, ids.split(",")));
        if (list !=null && !list.isEmpty()) {
            for (UcGradedManage ucGradedManage : list) {
                String userId = ucGradedManage.getUserId();
                // The stored id, account and name are comma-joined lists. Entries equal to the old
                // user's value are swapped and the other entries are left as they are.
                String userIdReplace = replaceEntry(userId, oldUserId, newUserId);
                ucGradedManage.setUserId(userIdReplace);
                String userAccount = ucGradedManage.getUserAccount();
                String userAccountReplace = replaceEntry(userAccount, oldUser.getAccount(), newUser.getAccount());
                ucGradedManage.setUserAccount(userAccountReplace);
                String userName = ucGradedManage.getUserName();
                String userNameReplace = replaceEntry(userName, oldUser.getFullname(), newUser.getFullname());
                ucGradedManage.setUserName(userNameReplace);
            }
            saveOrUpdateBatch(list);
            // the groups' org grants move to the new administrator too
            orgAuthManager.update(Wrappers.<OrgAuth>lambdaUpdate().in(OrgAuth::getAuthorizeId, ids.split(","))
                    .eq(OrgAuth::getUserId, oldUserId).set(OrgAuth::getUserId, newUserId)
                    .set(OrgAuth::getUserAccount, newUser.getAccount()).set(OrgAuth::getUserName, newUser.getFullname()));
        }
        // Both services get the same JSON string under jsonString. It holds the ids and, for each
        // of the old and new users, the id, fullName and account.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        JSONObject oldUserJson = new JSONObject();
        oldUserJson.put("id", oldUser.getId());
        oldUserJson.put("fullName", oldUser.getFullname());
        oldUserJson.put("account", oldUser.getAccount());
        jsonObject.put("oldUser",oldUserJson);

        JSONObject newUserJson = new JSONObject();
        newUserJson.put("id", newUser.getId());
        newUserJson.put("fullName", newUser.getFullname());
        newUserJson.put("account", newUser.getAccount());
        jsonObject.put("newUser",newUserJson);
        Map<String, String> authMap = new HashMap<>();
        authMap.put("jsonString",jsonObject.toJSONString());
        bpmModelFeignService.authorityTransfer(authMap);
        formFeignService.authorityTransfer(authMap);
    }

    /**
     * Rebuilds a group under the keys the save reads. ucGraded comes from the row, orgGraded from
     * its OrgAuth rows, bpmGraded from the BPM service, and formGraded and appGraded from the form
     * service. An unknown id throws. A part with no data is left out rather than returned empty.
     */
    @Override
    public JSONObject getUcGradedById(String id) {
        JSONObject result = new JSONObject();
        UcGradedManage ucGradedManage = baseMapper.selectById(id);
        if (BeanUtils.isEmpty(ucGradedManage)) throw new RuntimeException("查询数据不存在");
        JSONObject ucGradeJson = new JSONObject();
        ucGradeJson.put("id",ucGradedManage.getId());
        ucGradeJson.put("userId",ucGradedManage.getUserId());
        ucGradeJson.put("userAccount",ucGradedManage.getUserAccount());
        ucGradeJson.put("userName",ucGradedManage.getUserName());
        ucGradeJson.put("authorizeName",ucGradedManage.getAuthorizeName());
        ucGradeJson.put("authorizeCode",ucGradedManage.getAuthorizeCode());
        ucGradeJson.put("authorizeDesc",ucGradedManage.getAuthorizeDesc());
        result.put("ucGraded", ucGradeJson);

        List<OrgAuth> list = orgAuthManager.list(Wrappers.<OrgAuth>lambdaQuery().eq(OrgAuth::getAuthorizeId, id));
        if (list !=null && !list.isEmpty()) {
            JSONObject orgGraded = new JSONObject();
            // The org ids are joined in the comma form that the save splits. Save writes one row
            // per user and organisation, so each org id is taken once.
            String orgIds = list.stream().map(OrgAuth::getOrgId).map(String::valueOf).distinct().collect(Collectors.joining(","));
            orgGraded.put("orgId",orgIds);
            // The permission strings come from the first row. Save writes the same strings on
            // every row of a group, and import writes the same defaults.
            OrgAuth orgAuth = list.get(0);
            orgGraded.put("orgPerms",orgAuth.getOrgPerms());
            orgGraded.put("userPerms",orgAuth.getUserPerms());
            orgGraded.put("posPerms",orgAuth.getPosPerms());
            orgGraded.put("orgauthPerms",orgAuth.getOrgauthPerms());
            orgGraded.put("layoutPerms",orgAuth.getLayoutPerms());
            orgGraded.put("rolePerms",orgAuth.getRolePerms());
            result.put("orgGraded",orgGraded);
        }
        // The BPM service answers with a JSON string. It is parsed and placed in the result whole.
        String bpmAutoJson = bpmModelFeignService.getAutoListByAutoId(id);
        JSONObject bpmGraded = JSONObject.parseObject(bpmAutoJson);
        if (BeanUtils.isNotEmpty(bpmGraded)) {
            result.put("bpmGraded",bpmGraded);
        }

        String formAutoJson = formFeignService.getAutoListByAutoId(id);
        JSONObject formAppJsonObject = JSONObject.parseObject(formAutoJson);
        if (BeanUtils.isNotEmpty(formAppJsonObject)) {
            JSONObject formGraded = formAppJsonObject.getJSONObject("formGraded");
            if (BeanUtils.isNotEmpty(formGraded)) {
                result.put("formGraded", formGraded);
            }
            JSONObject appGraded = formAppJsonObject.getJSONObject("appGraded");
            if (BeanUtils.isNotEmpty(appGraded)) {
                result.put("appGraded", appGraded);
            }
        }

        return result;

    }

    /**
     * Finds the group bound to a typeKey and typeValue pair and returns its fields plus its BPM
     * rights only, or null when none matches. getOne with false takes the first match instead of
     * failing when several rows share the pair.
     */
    @Override
    public JSONObject getUcGradedByType(String typeKey, String typeValue) {
        LambdaQueryWrapper<UcGradedManage> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(UcGradedManage::getTypeKey, typeKey);
        lambdaQueryWrapper.eq(UcGradedManage::getTypeValue, typeValue);
        JSONObject result = new JSONObject();
        UcGradedManage ucGradedManage = this.getOne(lambdaQueryWrapper, false);
        if (BeanUtils.isEmpty(ucGradedManage)) return null;
        JSONObject ucGradeJson = new JSONObject();
        ucGradeJson.put("id", ucGradedManage.getId());
        ucGradeJson.put("userId", ucGradedManage.getUserId());
        ucGradeJson.put("userAccount", ucGradedManage.getUserAccount());
        ucGradeJson.put("userName", ucGradedManage.getUserName());
        ucGradeJson.put("authorizeName", ucGradedManage.getAuthorizeName());
        ucGradeJson.put("authorizeCode", ucGradedManage.getAuthorizeCode());
        ucGradeJson.put("authorizeDesc", ucGradedManage.getAuthorizeDesc());
        ucGradeJson.put("typeKey", ucGradedManage.getTypeKey());
        ucGradeJson.put("typeValue", ucGradedManage.getTypeValue());
        result.put("ucGraded",ucGradeJson);

        String bpmAutoJson = bpmModelFeignService.getAutoListByAutoId(ucGradedManage.getId());
        JSONObject bpmGraded = JSONObject.parseObject(bpmAutoJson);
        if (BeanUtils.isNotEmpty(bpmGraded)) {
            result.put("bpmGraded", bpmGraded);
        }
        return result;
    }

    /**
     * Builds one OrgAuth row per comma-separated user id over one org, with fixed default
     * permissions. Role permissions and the user's account and name are left unset. isChild
     * becomes the text "true" or "false" of isIncludeChild. An empty userId gives an empty list.
     * Example: "u1,u2" gives two rows.
     */
    private List<OrgAuth> getOrgAuthsByUserIdAndOrg(String userId, Org org, String authorizeId, Boolean isChild) {
        List<OrgAuth> result = new ArrayList<>();
        if (StringUtil.isEmpty(userId)) return result;
        String[] split = userId.split(",");
        for (String s : split) {
            OrgAuth orgAuth = new OrgAuth();
            orgAuth.setUserId(s);
            orgAuth.setOrgId(org.getId());
            orgAuth.setDemId(org.getDemId());
            orgAuth.setAuthorizeId(authorizeId);
            orgAuth.setOrgPerms("add,edit,delete");
            orgAuth.setUserPerms("add,edit,delete,setMaster,setPos");
            orgAuth.setPosPerms("add,edit,delete");
            orgAuth.setOrgauthPerms("add,edit,delete");
            orgAuth.setLayoutPerms("add,edit,delete");
            if (isChild) {
                orgAuth.setIsIncludeChild("true");
            }else {
                orgAuth.setIsIncludeChild("false");
            }
            result.add(orgAuth);

        }
        return result;
    }

    /**
     * Maps a comma list of accounts to a comma list of user ids in the same order, and gives an
     * empty string for empty input. Entries are not trimmed, so "a, b" looks up " b".
     */
    private String getUserIdsByAccounts(String userAccount) throws Exception {
        StringJoiner result = new StringJoiner(",");
        if (StringUtil.isEmpty(userAccount)) return result.toString();
        String[] split = userAccount.split(",");
        if (split.length > 0) {
            for (String s : split) {
                User user = userManager.getByAccount(s);
                result.add(user.getId());
            }
        }
        return result.toString();
    }

    /**
     * Every flag name in the comma list is set to true over five defaults of false, and names
     * outside the five are added as true too. Example: "b_task,m_edit" gives m_set false, m_del
     * false, m_edit true, b_instance false and b_task true.
     */
    private JSONObject getBpmRightContentToJsonObject(String rightContent) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("m_set",false);
        jsonObject.put("m_del",false);
        jsonObject.put("m_edit",false);
        jsonObject.put("b_instance",false);
        jsonObject.put("b_task",false);
        String[] rightContents = rightContent.split(",");
        for (String content : rightContents) {
            jsonObject.put(content,true);
        }
        return jsonObject;
    }

    /**
     * Swaps each entry of a comma-joined list that equals oldValue for newValue.
     */
    private static String replaceEntry(String list, String oldValue, String newValue) {
        // Matching is exact per entry, and list must not be null. Example: "a,b,a" with a replaced
        // by c gives "c,b,c". Trailing empty entries are dropped by split, so "a,," becomes "a".
        return Arrays.stream(list.split(",")).map(entry -> entry.equals(oldValue) ? newValue : entry).collect(Collectors.joining(","));
    }

}
