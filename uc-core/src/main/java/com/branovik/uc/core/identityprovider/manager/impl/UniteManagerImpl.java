/*
 * Imports an identity provider's external directory into the user center and builds the addresses
 * placed in a platform's application menu. pullData loads the provider and fetches its departments
 * and members through IdentityProviderClient. It saves every department as an organization, then
 * every member as a user, and writes a JSON summary straight into the response. The orgIds map
 * filled in the department pass is read in the member pass, so departments must be saved first for
 * memberships to resolve. generateMenuUrl writes nothing; it picks an authorize or login address
 * by provider type.
 */
package com.branovik.uc.core.identityprovider.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.core.identityprovider.client.IdentityProviderClient;
import com.branovik.uc.core.identityprovider.client.IdentityProviderClient.Dept;
import com.branovik.uc.core.identityprovider.client.IdentityProviderClient.Directory;
import com.branovik.uc.core.identityprovider.client.IdentityProviderClient.Member;
import com.branovik.uc.core.identityprovider.config.IdentityProviderProperties;
import com.branovik.uc.core.identityprovider.manager.IdentityProviderManager;
import com.branovik.uc.core.identityprovider.manager.UcOrgUniteManager;
import com.branovik.uc.core.identityprovider.manager.UniteManager;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;
import com.branovik.uc.core.identityprovider.model.UcOrgUnite;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.GenerateMenuUrlVo;
import com.branovik.uc.core.identityprovider.vo.UserUniteUpdateVO;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.vo.OrgMoreInfoVO;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.model.User;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 第三方集成：拉取外部通讯录，生成应用菜单地址
 */
@Service("uniteManager")
public class UniteManagerImpl implements UniteManager {
    @Resource
    private IdentityProviderManager identityProviderManager;
    @Resource
    private UcOrgUniteManager ucOrgUniteManager;
    @Resource
    private UserUniteManager userUniteManager;
    @Resource
    private IdentityProviderClient identityProviderClient;
    @Resource
    private IdentityProviderProperties properties;
    @Resource
    private OrgManager orgManager;
    @Resource
    private OrgUserManager orgUserManager;
    @Resource
    private UserManager userManager;

    @Override
    public void pullData(String id, HttpServletResponse response) throws IOException {
        // Looks the provider up by id without checking its enabled flag; an unknown id throws
        // BaseException before any remote call.
        IdentityProvider provider = identityProviderManager.get(id);
        if (provider == null) {
            throw new BaseException("身份提供方不存在");
        }
        Directory directory = identityProviderClient.getDirectory(provider);
        // Indexes departments by id so saveOrg can reach a parent through parentId. The merge
        // function keeps the first of any duplicate ids, where toMap without it would throw
        // IllegalStateException.
        Map<String, Dept> depts = directory.depts().stream().collect(Collectors.toMap(Dept::id, Function.identity(), (a, b) -> a));
        // Maps each external department id to its saved organization id. This stops a department
        // reached both directly and as a parent from being saved twice, and later turns member
        // deptIds into organizations.
        Map<String, String> orgIds = new HashMap<>();
        for (Dept dept : directory.depts()) {
            saveOrg(dept, depts, orgIds, provider.getType());
        }
        for (Member member : directory.members()) {
            saveUser(member, orgIds, provider.getType());
        }
        // The organization count is the number of distinct department ids saved; the user count is
        // the raw member list size, duplicates included.
        CommonResult<String> result = new CommonResult<>(true,
                "拉取完成：组织 " + orgIds.size() + " 个，用户 " + directory.members().size() + " 个");
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JsonUtil.toJson(result));
    }

    /**
     * 部门存为组织（上级部门先存），已关联的组织更新名称和上级；返回组织id
     */
    private String saveOrg(Dept dept, Map<String, Dept> depts, Map<String, String> orgIds, String type) {
        if (orgIds.containsKey(dept.id())) {
            return orgIds.get(dept.id());
        }
        // A parentId that is null or absent from this directory leaves the department without a
        // parent organization. Otherwise the recursive call saves the parent chain first, so
        // children listed before their parents still get a parent id.
        Dept parent = dept.parentId() == null ? null : depts.get(dept.parentId());
        String parentOrgId = parent == null ? null : saveOrg(parent, depts, orgIds, type);
        // A link whose organization no longer exists counts as unlinked: old stays null and a new
        // organization is created.
        UcOrgUnite unite = ucOrgUniteManager.getByUniteOrgId(dept.id(), type);
        Org old = unite == null ? null : orgManager.get(unite.getOrgId());
        OrgVO org = new OrgVO();
        if (old == null) {
            // New organizations get a code made of type, an underscore and the department id; type
            // dingTalk with department 42 gives dingTalk_42.
            org.setCode(type + "_" + dept.id());
        } else {
            org.setId(old.getId());
        }
        org.setName(dept.name());
        org.setParentId(parentOrgId);
        OrgMoreInfoVO moreInfo = new OrgMoreInfoVO();
        moreInfo.setOrg(org);
        String orgId = orgManager.saveOrg(moreInfo).getValue();
        // A link is written only when no live organization was found. An existing link row whose
        // organization was deleted is reused and pointed at the new organization, so the
        // department and type keep a single link.
        if (old == null) {
            unite = unite == null ? new UcOrgUnite() : unite;
            unite.setOrgId(orgId);
            unite.setUniteOrgId(dept.id());
            unite.setType(type);
            ucOrgUniteManager.saveOrUpdate(unite);
        }
        orgIds.put(dept.id(), orgId);
        return orgId;
    }

    /**
     * 外部用户存为用户：先找已绑定的用户，再找同账号的用户，都没有时新建；绑定关系、所属组织和主组织随通讯录
     */
    private void saveUser(Member member, Map<String, String> orgIds, String type) {
        // Resolution order: first an existing link for this external id and type, then a local
        // account equal to the external id, and otherwise a new user.
        UserUnite unite = userUniteManager.getByUniteUserId(member.userId(), type);
        User user = unite == null ? null : userManager.get(unite.getUserId());
        // Drops a link whose user no longer exists. If the stale row stayed, updateByUserId would
        // find the external id bound to a different user id and throw.
        if (unite != null && user == null) {
            userUniteManager.removeById(unite.getId());
        }
        if (user == null) {
            user = userManager.getByAccount(member.userId());
        }
        boolean isNew = user == null;
        if (isNew) {
            user = new User();
            user.setAccount(member.userId());
            user.setStatus(User.STATUS_NORMAL);
            user.setFrom(type);
        }
        // The name always follows the directory. Mobile and email change only when the directory
        // supplies a non-null value, so missing data does not erase local values.
        user.setFullname(member.name());
        if (member.mobile() != null) {
            user.setMobile(member.mobile());
        }
        if (member.email() != null) {
            user.setEmail(member.email());
        }
        if (isNew) {
            userManager.create(user);
        } else {
            userManager.update(user);
        }
        // updateByUserId checks that the user exists and refuses an external id held by another
        // user; for a user found through its link it rewrites the same value.
        UserUniteUpdateVO bind = new UserUniteUpdateVO();
        bind.setUserId(user.getId());
        bind.setType(type);
        bind.setUniteUserId(member.userId());
        userUniteManager.updateByUserId(bind);
        // Maps department ids to organization ids and drops unknown and duplicate entries. For
        // example, deptIds 3, 7, 3 with both known give two organizations, with the one for 3
        // first, which then becomes the main organization.
        List<String> userOrgIds = member.deptIds().stream().map(orgIds::get).filter(Objects::nonNull).distinct().toList();
        if (!userOrgIds.isEmpty()) {
            orgUserManager.addUserOrg(List.of(user.getId()), userOrgIds);
            orgUserManager.setMainOrg(userOrgIds.get(0), List.of(user.getId()));
        }
    }

    @Override
    public CommonResult<String> generateMenuUrl(GenerateMenuUrlVo generateMenuUrlVo) {
        if (StrUtil.isBlank(generateMenuUrlVo.getUrl())) {
            return CommonResult.error("应用页面地址不能为空");
        }
        // A blank id skips the lookup and is reported the same way as an unknown id.
        IdentityProvider provider = StrUtil.isBlank(generateMenuUrlVo.getId()) ? null : identityProviderManager.get(generateMenuUrlVo.getId());
        if (provider == null) {
            return CommonResult.error("身份提供方不存在");
        }
        String page = generateMenuUrlVo.getUrl();
        // Encodes the page as UTF-8 so that its own query string travels as a single redirect
        // parameter; URLEncoder turns spaces into plus signs.
        String redirect = URLEncoder.encode(page, StandardCharsets.UTF_8);
        String weixinAuthorize = properties.getWeixinOpenUrl() + "/connect/oauth2/authorize?redirect_uri=" + redirect
                + "&response_type=code&scope=snsapi_base&state=STATE";
        // Switches on the type string, so a provider with a null type throws NullPointerException
        // here. The dingTalk case turns /app into /app?corpId=X and /app?a=1 into
        // /app?a=1&corpId=X.
        String url = switch (provider.getType()) {
            case IdentityProvider.TYPE_WEIXIN -> weixinAuthorize + "&appid=" + provider.getCorpId() + "&agentid=" + provider.getAgentId()
                    + "#wechat_redirect";
            case IdentityProvider.TYPE_WEIXIN_PUBLIC -> weixinAuthorize + "&appid=" + provider.getAppKey() + "#wechat_redirect";
            // 钉钉应用内由页面用 corpId 取授权码
            case IdentityProvider.TYPE_DING_TALK -> page + (page.contains("?") ? "&" : "?") + "corpId=" + provider.getCorpId();
            case IdentityProvider.TYPE_FLYBOOK -> properties.getFlybookUrl() + "/open-apis/authen/v1/index?app_id=" + provider.getAppKey()
                    + "&redirect_uri=" + redirect;
            // Only mode oauth2 produces an authorize request with appKey as client_id. Any other
            // mode builds a CAS login address with the encoded page as service.
            case IdentityProvider.TYPE_SSO -> IdentityProviderProperties.MODE_OAUTH2.equals(properties.getMode())
                    ? properties.getServerUrl() + "/oauth2.0/authorize?response_type=code&client_id=" + provider.getAppKey()
                    + "&redirect_uri=" + redirect
                    : properties.getServerUrl() + "/login?service=" + redirect;
            // Types with no case here, such as miniprogram, give null, which becomes the error
            // result below.
            default -> null;
        };
        if (url == null) {
            return CommonResult.error("该身份提供方没有应用菜单");
        }
        return CommonResult.success(url);
    }
}
