/*
 * Handles user create, update and delete requests pushed as maps of request fields, and answers
 * them with strings from ResultMsgUtil, which turns uid, bimRequestId, resultCode and message into
 * JSON encrypted with the PushConf key. Create and update both copy request fields onto a User
 * through convertUserInfo, save it through UserManager, and keep the user's org binding in
 * OrgUserManager. Most failures come back as resultCode "500" replies instead of exceptions, and
 * success is "0" with the user id. Delete removes the user and then its org bindings.
 */
package com.branovik.uc.bamboocloud.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.bamboocloud.config.PushConf;
import com.branovik.uc.bamboocloud.service.SyncUserService;
import com.branovik.uc.bamboocloud.util.ResultMsgUtil;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.user.model.User;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class SyncUserServiceImpl implements SyncUserService {

    private static final Logger logger = LoggerFactory.getLogger(SyncUserServiceImpl.class);
    @Resource
    OrgUserManager orgUserManager;
    @Resource
    OrgManager orgManager;
    @Resource
    UserManager userManager;
    @Autowired
    PushConf pushConf;
    @Autowired
    PasswordEncoder passwordEncoder;
    @Resource
    UserDao userDao;

    /**
     * 创建用户
     *
     * @param reqmap
     * @return
     */
    @Override
    public String userCreateService(Map<String, Object> reqmap) {
        logger.error("reqmap   ----------" + reqmap);
        User user;
        // String.valueOf turns a missing key or a null value into "null", so both cases, and a
        // literal "null" string, become an empty account; for example {useraccount: null} gives ""
        // and the next line throws instead of replying.
        String account = String.valueOf(reqmap.get("useraccount")).equals("null") ? "" : String.valueOf(reqmap.get("useraccount"));
        String mobile = String.valueOf(reqmap.get("mobile")).equals("null") ? "" : String.valueOf(reqmap.get("mobile"));
        if (StringUtil.isEmpty(account)) throw new BaseException("用户登录名[account]不能为空");

        // Matches a user whose ACCOUNT_ equals account or, only when mobile is non-empty, whose
        // MOBILE_ equals mobile; with an empty mobile both the or and the mobile test are skipped,
        // so only the account is checked. Any match ends the create with a 500 reply.
        User existingUser = userDao.selectOne(new QueryWrapper<User>().eq("ACCOUNT_", account).or(StringUtil.isNotEmpty(mobile)).eq(StringUtil.isNotEmpty(mobile), "MOBILE_", mobile));
        if (existingUser != null) {
            logger.error("users >>>>>>>>>>>>" + existingUser.toString());
            logger.error("用户账号【" + account + "】或手机号【" + mobile + "】已存在");
            return ResultMsgUtil.buildResultMsg(account, String.valueOf(reqmap.get("bimRequestId")), "500", "用户账号或手机号已存在");
        }
        logger.error("-------------------");

        // With no row for the account a new User is used; its id is empty, which is what later
        // picks the create branch.
        user = userManager.getByAccount(account);
        if (BeanUtils.isEmpty(user)) {
            user = new User();
        }
        String orgId = String.valueOf(reqmap.get("orgId")).equals("null") ? "" : String.valueOf(reqmap.get("orgId"));

        // An empty orgId skips both the org existence check and the binding below.
        try {
            // convertUserInfo throws when account or fullName is empty. Its message becomes the
            // 500 result text instead of propagating.
            user = convertUserInfo(reqmap, user);
        } catch (Exception e) {
            e.printStackTrace();
            return ResultMsgUtil.buildResultMsg(account, String.valueOf(reqmap.get("bimRequestId")), "500", e.getMessage());
        }
        // The org is checked before anything is written, so a missing org returns 500 with no user
        // saved.
        if (StringUtil.isNotEmpty(orgId)) {
            Org org = orgManager.get(orgId);
            if (BeanUtils.isEmpty(org))
                return ResultMsgUtil.buildResultMsg(account, String.valueOf(reqmap.get("bimRequestId")), "500", "用户所在组织机构不存在");
        }

        // A user with no id has never been saved: it gets the encoded PushConf default password
        // and is created, and the binding is made only afterwards because it reads the id from the
        // user after create.
        if (StringUtil.isEmpty(user.getId())) {
            user.setPassword(passwordEncoder.encode(pushConf.getDefaultCreateUserPassword()));
            userManager.create(user);
            if (StringUtil.isNotEmpty(orgId)) {
                OrgUser orgUser = new OrgUser();
                orgUser.setUserId(user.getId());
                orgUser.setOrgId(orgId);
                orgUserManager.create(orgUser);
            }
        } else {
            userManager.update(user);
        }
        // A success reply carries the user id as uid and resultCode "0".
        return ResultMsgUtil.buildResultMsg(user.getId(), String.valueOf(reqmap.get("bimRequestId")), "0", "success");
    }

    /**
     * 修改用户
     *
     * @param reqmap
     * @return
     */
    @Override
    public String userUpdateService(Map<String, Object> reqmap) {
        // bimUid is used as the user id for the lookup; an unknown id returns 500 and nothing is
        // changed.
        String bimUid = String.valueOf(reqmap.get("bimUid"));
        User user = userManager.get(bimUid);
        if (user == null) {
            return ResultMsgUtil.buildResultMsg(bimUid, String.valueOf(reqmap.get("bimRequestId")), "500", "用户不存在");
        }
        // A request that has the __ENABLE__ key only changes status and reads no other field.
        // Boolean.valueOf is true only for "true" in any case, so "1" or "yes" disables, while a
        // null value enables.
        if (reqmap.containsKey("__ENABLE__")) {
            boolean __ENABLE__ = String.valueOf(reqmap.get("__ENABLE__")).equals("null") ? true : Boolean.valueOf(reqmap.get("__ENABLE__") + "");
            Integer status = __ENABLE__ ? 1 : 0;
            logger.info("处理启用禁用,__ENABLE__=>{}", __ENABLE__);
            user.setStatus(status);
        } else {
            try {
                user = convertUserInfo(reqmap, user);
            } catch (Exception e) {
                e.printStackTrace();
                return ResultMsgUtil.buildResultMsg(user.getId(), String.valueOf(reqmap.get("bimRequestId")), "500", e.getMessage());
            }
        }
        // The update time is set before updateById on both the status-only path and the full-copy
        // path.
        user.setUpdateTime(LocalDateTime.now());
        userManager.updateById(user);
        String orgId = String.valueOf(reqmap.get("orgId")).equals("null") ? "" : String.valueOf(reqmap.get("orgId"));
        // Loads all of the user's bindings in every org, since the org filter is null, so they can
        // be compared with the requested orgId.
        List<OrgUser> orgUserList = orgUserManager.getListByOrgIdUserId(null, user.getId());
        if (StringUtil.isEmpty(orgId)) {
            // no org given: the bindings stay as they are
        } else if (BeanUtils.isEmpty(orgUserList)) {
            createOrgUser(user.getId(), orgId);
        } else {
            // Example: bindings to orgs A and B with orgId B removes the A binding, keeps B and
            // creates nothing; with orgId C both are removed and a C binding is created.
            List<String> unBindOrgUserList = orgUserList.stream().filter(orgUser -> !orgId.equals(orgUser.getOrgId())).map(OrgUser::getId).collect(Collectors.toList());
            if (BeanUtils.isNotEmpty(unBindOrgUserList)) {
                orgUserManager.removeByIds(unBindOrgUserList);
            }
            List<String> bindOrgUserList = orgUserList.stream().filter(orgUser -> orgId.equals(orgUser.getOrgId())).map(OrgUser::getId).collect(Collectors.toList());
            // bind the new org only if the user is not already in it
            if (BeanUtils.isEmpty(bindOrgUserList)) {
                createOrgUser(user.getId(), orgId);
            }
        }
        return ResultMsgUtil.buildResultMsg(user.getId(), String.valueOf(reqmap.get("bimRequestId")), "0", "success");
    }

    private void createOrgUser(String userId, String orgId) {
        OrgUser orgUser = new OrgUser();
        orgUser.setUserId(userId);
        orgUser.setOrgId(orgId);
        orgUserManager.create(orgUser);
    }

    /**
     * 删除用户
     *
     * @param reqmap
     * @return
     */
    @Override
    public String userDeleteService(Map<String, Object> reqmap) {
        // The user is removed first and then every binding for that id; the reply passes a null
        // uid, so ResultMsgUtil leaves the uid key out.
        String bimUid = String.valueOf(reqmap.get("bimUid"));
        userManager.remove(bimUid);
        orgUserManager.delByUserId(bimUid);
        return ResultMsgUtil.buildResultMsg(null, String.valueOf(reqmap.get("bimRequestId")), "0", "success");
    }

    /**
     * Fills account, email, sex, fullname, mobile, status and userType on the given entity from
     * the request and returns the same object. An empty account or fullName throws BaseException
     * before any setter runs, so the entity stays untouched on failure.
     */
    private User convertUserInfo(Map<String, Object> reqmap, User userEntity) throws BaseException {
        String account = String.valueOf(reqmap.get("useraccount")).equals("null") ? "" : String.valueOf(reqmap.get("useraccount"));
        String fullName = String.valueOf(reqmap.get("fullName")).equals("null") ? "" : String.valueOf(reqmap.get("fullName"));
        String userType = String.valueOf(reqmap.get("userType")).equals("null") ? "" : String.valueOf(reqmap.get("userType"));
        String email = String.valueOf(reqmap.get("email")).equals("null") ? "" : String.valueOf(reqmap.get("email"));
        String mobile = String.valueOf(reqmap.get("mobile")).equals("null") ? "" : String.valueOf(reqmap.get("mobile"));
        String sex = String.valueOf(reqmap.get("sex")).equals("null") ? "" : String.valueOf(reqmap.get("sex"));
        // A missing or empty sex is stored as "0".
        sex = StringUtil.isNotEmpty(sex) ? sex : "0";
        // A missing __ENABLE__ gives status 1, so a full update without the key enables the user.
        boolean __ENABLE__ = String.valueOf(reqmap.get("__ENABLE__")).equals("null") ? true : Boolean.valueOf(reqmap.get("__ENABLE__") + "");
        Integer status = __ENABLE__ ? 1 : 0;
        if (StringUtil.isEmpty(account)) throw new BaseException("用户登录名[account]不能为空");
        if (StringUtil.isEmpty(fullName)) throw new BaseException("用户名[fullname]不能为空");
        userEntity.setAccount(account);
        userEntity.setEmail(email);
        userEntity.setSex(sex);
        userEntity.setFullname(fullName);
        userEntity.setMobile(mobile);
        userEntity.setStatus(status);
        userEntity.setUserType(userType);
        return userEntity;
    }
}
