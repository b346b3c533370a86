/*
 * Signs visitors in and returns a JWT response for the matching user account, using one of three
 * routes: a WeChat authorization code, an SMS code sent to a mobile number, or the fixed guest
 * account. The WeChat and SMS routes look up a visitor by openid or mobile. When none exists, they
 * create one and link it to the visitor role before handing it to jwtAuth. SMS codes are kept in
 * the "eip:uc:sms" cache, keyed by mobile, through setCode, getCode and removeCode. sendSmsCode
 * must therefore run before authBySmsCode, which reads the code and then evicts it.
 */
package com.branovik.uc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.cache.annotation.CacheEvict;
import com.branovik.base.cache.annotation.CachePut;
import com.branovik.base.cache.annotation.Cacheable;
import com.branovik.base.cache.annotation.FirstCache;
import com.branovik.base.cache.annotation.SecondaryCache;
import com.branovik.base.conf.JwtConfig;
import com.branovik.base.exception.BaseException;
import com.branovik.base.jwt.JwtAuthenticationResponse;
import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.util.AuthenticationUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FluentUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.config.SmsConfig;
import com.branovik.uc.config.WechatConfig;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.service.VisitorAuthService;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.sms.v20210111.SmsClient;
import com.tencentcloudapi.sms.v20210111.models.SendSmsRequest;
import com.tencentcloudapi.sms.v20210111.models.SendSmsResponse;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class VisitorAuthServiceImpl implements VisitorAuthService {

    /**
     * Account name that authByLink loads; every link visitor shares this one account.
     */
    private static final String GUEST_ACCOUNT = "guest";

    // 验证码使用安全随机数生成
    private static final SecureRandom SMS_CODE_RANDOM = new SecureRandom();

    @Resource
    UserManager userManager;

    @Resource
    UserRoleManager userRoleManager;

    @Resource
    RoleManager roleManager;

    @Resource
    UserDetailsService userDetailsService;

    @Resource
    JwtTokenHandler jwtTokenHandler;

    @Resource
    JwtConfig jwtConfig;

    @Resource
    WechatConfig wechatConfig;

    @Resource
    SmsConfig smsConfig;

    /**
     * 微信小程序授权
     *
     * @param code
     * @return
     * @throws Exception
     */
    @Override
    public ResponseEntity<?> authByWXCode(String code) throws Exception {
        // 1.通过code获取openid accessToken
        String url = String.format("%s?appid=%s&secret=%s&code=%s&grant_type=authorization_code", wechatConfig.getAccessTokenUrl(), wechatConfig.getAppid(), wechatConfig.getAppsecret(), code);
        // Exchanges the code for openid and access_token; a reply without an openid stops the flow
        // before any user lookup.
        String tokenStr = FluentUtil.get(url, "");
        JsonNode tokenNode = JsonUtil.toJsonNode(tokenStr);
        String openid = JsonUtil.getString(tokenNode, "openid");
        if(StringUtils.isEmpty(openid)){
            throw new BaseException("openid为空。");
        }
        String access_token = JsonUtil.getString(tokenNode, "access_token");
        //2.通过 openid accessToken 获取用户信息
        String infoUrl = String.format("%s?access_token=%s&openid=%s&lang=zh_CN", wechatConfig.getUserinfoUrl(), access_token, openid);
        // The second call uses the access_token and openid from the first reply; its JSON supplies
        // the openid, nickname and sex used for registration.
        String info = FluentUtil.get(infoUrl, "");
        JsonNode infoNode = JsonUtil.toJsonNode(info);
        //3.注册或查询用户记录表中是否存在用户
        User u = registerVisitorByWX(infoNode);
        // 4.授权登录
        return jwtAuth(u);
    }

    /**
     * Because of the transaction, the user and role writes in registerVisitorBySms are rolled back
     * if a later step throws.
     */
    @Override
    @Transactional
    public ResponseEntity<?> authBySmsCode(String mobile, String code) throws Exception {
        if (StringUtils.isEmpty(mobile)) {
            throw new BaseException("手机号不能为空。");
        }
        if (StringUtils.isEmpty(code)) {
            throw new BaseException("验证码不能为空。");
        }
        // The cache methods are called on the container bean, not on this. Their own bodies return
        // only null or the argument, so a stored code can come back only through the bean and its
        // cache annotations.
        VisitorAuthServiceImpl bean = AppUtil.getBean(VisitorAuthServiceImpl.class);
        String cacheCode = bean.getCode(mobile);
        // A code that has expired or was never sent reads back as null. Since code is non-empty
        // here, Objects.equals then fails and the request is rejected.
        if (Objects.equals(cacheCode, code)) {
            User u = registerVisitorBySms(mobile);
            ResponseEntity<?> responseEntity = jwtAuth(u);
            // The code is evicted only after the token is built, so each code signs in at most
            // once, and a failure before this line leaves it usable until it expires.
            bean.removeCode(mobile);
            return responseEntity;
        } else {
            throw new BaseException("验证码错误");
        }
    }


    /**
     * 直接链接访问
     *
     * @return
     * @throws Exception
     */
    @Override
    public ResponseEntity<?> authByLink() throws Exception {
        //查询guest账号
        User u = userManager.getByAccount(GUEST_ACCOUNT);
        // When no guest account exists, the method returns null rather than throwing.
        if(BeanUtils.isNotEmpty(u)){
            return jwtAuth(u);
        }
        return null;
    }

    /**
     * Builds the login response from the stored user. The token is generated from the UserDetails
     * loaded by account name, and the attribute map adds tenant, mobile and twoVerifySecret
     * alongside it.
     */
    private ResponseEntity<?> jwtAuth(User u) {
        Map<String, Object> userAttrs = new HashMap<>();
        userAttrs.put("tenantId",AuthenticationUtil.getCurrentTenantCode());
        userAttrs.put("mobile",u.getMobile());
        userAttrs.put("twoVerifySecret",u.getTwoVerifySecret());
        UserDetails userDetails = userDetailsService.loadUserByUsername(u.getAccount());
        // The same current tenant code goes into the token and into the tenantId attribute.
        final String token = jwtTokenHandler.generateToken(userDetails,AuthenticationUtil.getCurrentTenantCode());
        JwtAuthenticationResponse jwtAuthenticationResponse = new JwtAuthenticationResponse(token, u.getFullname(), u.getAccount(), u.getId(), jwtConfig.getExpirationLong(), true, userAttrs);
        return ResponseEntity.ok(jwtAuthenticationResponse);
    }

    /**
     * 根据微信openid注册或查询用户信息
     *
     * @param infoNode
     * @return
     */
    private User registerVisitorByWX(JsonNode infoNode) {
        String openid = JsonUtil.getString(infoNode, "openid");
        String nickname = JsonUtil.getString(infoNode, "nickname");
        // Reads sex as an int from the user-info JSON. The cast assumes the reply parsed to a JSON
        // object.
        int sex = JsonUtil.getInt((ObjectNode) infoNode, "sex");
        User u = userManager.getByOpenId(openid);
        if (BeanUtils.isEmpty(u)) {
            u = new User();
            // Id and account are both set to the openid, so the openid must also serve as a valid
            // login name for loadUserByUsername.
            u.setId(openid);
            u.setUserType("visitor");
            u.setOpenId(openid);
            u.setFullname(nickname);
            // Maps 1 to 男 and 2 to 女; any other value, for example 0, leaves the field empty.
            u.setSex(sex == 1 ? "男" : sex == 2 ? "女" : "");
            u.setAccount(openid);
            u.setStatus(User.STATUS_NORMAL);
            Role role = roleManager.getByAlias("visitor");
            // Falls back to role id "2" when no role has the alias "visitor".
            String roleId = "2";
            if (BeanUtils.isNotEmpty(role)) {
                roleId = role.getId();
            }
            UserRole userRole = new UserRole();
            userRole.setId(UniqueIdUtil.getSuid());
            userRole.setRoleId(roleId);
            userRole.setUserId(u.getId());
            userRoleManager.save(userRole);
        } else if (0 == u.getStatus()) {
            throw new BaseException("您的账号已被禁用。");
        }
        // Runs for both new and existing users, so an existing record is saved again unchanged.
        userManager.saveOrUpdate(u);
        return u;
    }

    /**
     * 根据手机号注册或查询用户信息
     *
     * @param mobile
     * @return
     */
    private User registerVisitorBySms(String mobile) {
        // Matches only visitor-type rows for this mobile and takes the first. sendSmsCode refuses
        // numbers with more than one such row.
        LambdaQueryWrapper<User> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(User::getMobile, mobile);
        queryWrapper.eq(User::getUserType, "visitor");
        List<User> list = userManager.list(queryWrapper);
        User u = null;
        if (!list.isEmpty()) {
            u = list.get(0);
        }
        if (BeanUtils.isEmpty(u)) {
            u = new User();
            // Uses the mobile as id, account and display name for the new visitor.
            u.setId(mobile);
            u.setUserType("visitor");
            u.setFullname(mobile);
            u.setAccount(mobile);
            u.setMobile(mobile);
            u.setStatus(User.STATUS_NORMAL);
            Role role = roleManager.getByAlias("visitor");
            String roleId = "2";
            if (BeanUtils.isNotEmpty(role)) {
                roleId = role.getId();
            }
            UserRole userRole = new UserRole();
            userRole.setId(UniqueIdUtil.getSuid());
            userRole.setRoleId(roleId);
            userRole.setUserId(u.getId());
            userRoleManager.save(userRole);
            userManager.saveOrUpdate(u);
        }
        return u;
    }

    /**
     * The return value is what the cache stores under the mobile, for 90 seconds in both cache
     * levels.
     */
    @CachePut(value = "eip:uc:sms",
            key = "#mobile",
            ignoreException = true,
            firstCache = @FirstCache(expireTime = 90, timeUnit = TimeUnit.SECONDS),
            secondaryCache = @SecondaryCache(expireTime = 90, timeUnit = TimeUnit.SECONDS))
    public String setCode(String mobile, String code) {
        return code;
    }

    /**
     * The body always returns null, so the result is null unless the cache already holds a code
     * for this mobile.
     */
    @Cacheable(value = "eip:uc:sms",
            key = "#mobile",
            ignoreException = true,
            firstCache = @FirstCache(expireTime = 90, timeUnit = TimeUnit.SECONDS),
            secondaryCache = @SecondaryCache(expireTime = 90, timeUnit = TimeUnit.SECONDS))
    public String getCode(String mobile) {
        return null;
    }

    /**
     * Evicts the mobile's code; the body does nothing.
     */
    @CacheEvict(value = "eip:uc:sms",
            key = "#mobile")
    public void removeCode(String mobile) {
    }

    @Override
    public String sendSmsCode(String mobile) {
        // Loads every user with this mobile, whatever their type, so internal accounts can be
        // detected.
        LambdaQueryWrapper<User> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(User::getMobile, mobile);
        List<User> users = userManager.list(queryWrapper);
        boolean checkMobile = false;
        // Any non-visitor user with this number blocks the visitor route altogether.
        Optional<User> first = users.stream().filter(u -> !u.getUserType().equals("visitor")).findFirst();
        if (first.isPresent()) {
            checkMobile = true;
        }
        if (checkMobile) {
            throw new BaseException("该手机号已经是内部用户，无法通过访客身份登录");
        }
        // Two or more rows means two or more visitors for this number, since non-visitors were
        // already refused; a single visitor with status 0 is disabled.
        if (users.size() > 1) {
            throw new BaseException("该手机号注册过多个访客，请联系管理员");
        } else if (users.size() == 1 && users.get(0).getStatus() == 0) {
            throw new BaseException("该访客已被禁用，请联系管理员");
        }

        // 生成验证码
        VisitorAuthServiceImpl bean = AppUtil.getBean(VisitorAuthServiceImpl.class);
        // An unexpired code is reused, so asking again within the window resends the same code
        // instead of making a new one.
        String code = bean.getCode(mobile);
        if (StringUtil.isEmpty(code)) {
            // Draws a number from 0 to 999999 and zero-pads it to six digits; for example, 4821
            // becomes "004821".
            code = String.format("%06d", SMS_CODE_RANDOM.nextInt(1000000));
            bean.setCode(mobile, code);
        }
        Credential cred = new Credential(smsConfig.getSecretId(), smsConfig.getSecretKey());
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setReqMethod("POST");
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        SmsClient client = new SmsClient(cred, "ap-guangzhou", clientProfile);
        SendSmsRequest req = new SendSmsRequest();
        req.setSmsSdkAppId(smsConfig.getSdkAppId());
        req.setSignName(smsConfig.getSmsSign());
        req.setTemplateId(smsConfig.getTemplateCode());

        // The first template parameter is the code; the second is a fixed "1".
        String[] templateParamSet = {code, "1"};
        req.setTemplateParamSet(templateParamSet);
        String[] phoneNumberSet = {mobile};
        req.setPhoneNumberSet(phoneNumberSet);
        String sessionContext = "";
        req.setSessionContext(sessionContext);
        try {
            SendSmsResponse res = client.SendSms(req);
            SendStatus[] sendStatusSet = res.getSendStatusSet();
            // Only the first status is checked, matching the single phone number in the request;
            // any code other than "Ok" counts as failure.
            if (!sendStatusSet[0].getCode().equals("Ok")) {
                throw new BaseException("发送短信失败请联系管理员");
            }
            return sendStatusSet[0].getCode();
        } catch (Exception e) {
            // Every failure, including the BaseException thrown just above, is wrapped in a new
            // BaseException.
            throw new BaseException(e);
        }
    }
}
