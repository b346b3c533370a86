/*
 * Exposes user-center lookups as a plain HTTP API under /uc/feign/v1 that returns domain objects
 * directly, so other services can call it through a client. Handlers are thin pass-throughs:
 * identity queries go to UcFeignService, single-record lookups and paged QueryFilter searches go
 * to the user, role, org, post and job managers, token creation goes to AuthService, and account
 * loading goes to the Spring Security UserDetailsService. The controller holds no state beyond
 * these injected collaborators, so its handlers can be called in any order. The only local work is
 * defaulting an absent demId, labelling the SQL resource bundle and casting the loaded user
 * details.
 */
package com.branovik.uc.runtime.controller.feign;

import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.base.core.context.UserIdentityGroup;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.context.impl.DefaultUserIdentity;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.tenant.model.TenantSqlResource;
import com.branovik.base.ddl.util.SqlResourceUtil;
import com.branovik.uc.core.auth.dto.LoginDTO;
import com.branovik.uc.core.auth.service.AuthService;
import com.branovik.uc.core.feign.UcFeignService;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.impl.OrgJobManagerImpl;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.model.User;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户中心feign接口控制器
 */

@RestController
@RequestMapping("/uc/feign/v1")
@Tag(name = "用户中心feign接口控制器")
public class UcFeignController {
    @Resource
    UcFeignService ucFeignService;
    @Resource
    UserManager userManager;
    @Resource
    RoleManager roleManager;
    @Resource
    OrgManager orgManager;
    @Resource
    OrgPostManager orgPostManager;
    @Resource
    AuthService authService;

    @Resource
    UserDetailsService userDetailsService;

    /**
     * Unlike the interface-typed fields above, this one is injected by type against the concrete
     * OrgJobManagerImpl class, so it needs a bean assignable to that class.
     */
    @Autowired
    private OrgJobManagerImpl orgJobManager;

    @GetMapping("/getByAccount/{account}")
    @Operation(summary = "根据用户账号获取用户对象", description = "根据用户账号获取用户对象")
    @Parameters({
        @Parameter(name = "account", description = "用户账号", required = true, in = ParameterIn.PATH)
    })
    public User getByAccount(@PathVariable String account) throws Exception {
        return userManager.getByAccount(account);
    }

    @GetMapping("/getById/{id}")
    @Operation(summary = "根据用户账号获取用户对象", description = "根据用户账号获取用户对象")
    @Parameters({
        @Parameter(name = "id", description = "用户账号", required = true, in = ParameterIn.PATH)
    })
    public User getById(@PathVariable String id) throws Exception {
        // Looks the user up by its id through the manager's generic get, passing the path value
        // through unaltered.
        return userManager.get(id);
    }

    @GetMapping("/getCurrentIdentitys")
    @Operation(summary = "获取当前登录用户的身份信息(用户，组织，角色，岗位，职务)", description = "获取当前登录用户的身份信息(用户，组织，角色，岗位，职务)")
    public List<UserIdentityGroup> getCurrentIdentitys() throws Exception {
        // No user is passed in, so which user's identities come back is resolved inside the
        // service rather than from this request's parameters.
        return ucFeignService.getCurrentIdentitys();
    }

    @GetMapping("/getUserIdentityList")
    @Operation(summary = "获取用户的身份信息", description = "获取用户的身份信息")
    public List<UserIdentityGroup> getUserIdentityList(@RequestParam String userId) throws Exception {
        return ucFeignService.getUserIdentityList(userId);
    }

    @GetMapping("/getUserOrgs")
    @Operation(summary = "获取用户的组织)", description = "获取用户的组织")
    public List<DefaultUserIdentity> getUserOrgs(@RequestParam String account) throws Exception{
        return ucFeignService.getUserOrgs(account);
    }

    @GetMapping("/getUserMainOrg")
    @Operation(summary = "获取用户的组织)", description = "获取用户的组织")
    public Org getUserMainOrg(@RequestParam String account, @RequestParam Optional<String> demId) throws Exception{
        // demId is optional, and when the query string omits it, orElse passes an empty string so
        // the service always receives a non-null value; for example, ?account=a1 becomes
        // getUserMainOrg("a1", "").
        return ucFeignService.getUserMainOrg(account, demId.orElse(""));
    }

    @GetMapping("/getUserPosts")
    @Operation(summary = "获取用户的岗位", description = "获取用户的岗位")
    public List<DefaultUserIdentity> getUserPosts(@RequestParam String account) throws Exception {
        return ucFeignService.getUserPosts(account);
    }

    @GetMapping("/getUserRoles")
    @Operation(summary = "获取用户的角色", description = "获取用户的角色")
    public List<DefaultUserIdentity> getUserRoles(@RequestParam String account) throws Exception {
        return ucFeignService.getUserRoles(account);
    }

    @GetMapping("/getUserJobs")
    @Operation(summary = "获取用户的职务", description = "获取用户的职务")
    public List<DefaultUserIdentity> getUserJobs(@RequestParam String account) throws Exception {
        return ucFeignService.getUserJobs(account);
    }

    @PostMapping("/getIdentitysByCodes")
    @Operation(summary = "根据身份类型和编码list批量获取身份对象", description = "根据身份类型和编码list批量获取身份对象")
    public List<DefaultUserIdentity> getIdentitysByCodes(@RequestParam UserIdentityTypeEnums type,
        @RequestBody List<String> codes) {
        // Spring converts the type query parameter to the enum constant with that name, so a value
        // matching no constant fails binding before the service is called; the codes come from the
        // JSON array in the body.
        return ucFeignService.getIdentitysByCodes(type, codes);

    }

    @PostMapping("/extractIdentityByCodes")
    @Operation(summary = "根据身份类型和编码，获取其中的用户", description = "根据身份类型和编码，获取其中的用户")
    public List<DefaultUserIdentity> extractIdentityByCodes(@RequestParam UserIdentityTypeEnums type,
        @RequestBody List<String> codes) {
        return ucFeignService.extractIdentityByCodes(type, codes);
    }

    @PostMapping("/extractIdentityByIds")
    @Operation(summary = " 根据身份类型和id，获取其中的用户", description = " 根据身份类型和id，获取其中的用户")
    public List<DefaultUserIdentity> extractIdentityByIds(@RequestParam UserIdentityTypeEnums type,
        @RequestBody List<String> ids) {
        // Counterpart of extractIdentityByCodes keyed by ids instead of codes, with both arguments
        // forwarded unchanged.
        return ucFeignService.extractIdentityByIds(type, ids);
    }

    @GetMapping("/getUserBelongOrgMaster")
    @Operation(summary = "根据身份类型和编码，获取其中的用户", description = "根据身份类型和编码，获取其中的用户")
    public List<DefaultUserIdentity> getUserBelongOrgMaster(@RequestParam String userId,
        @RequestParam String demId) {
        // Both userId and demId are required query parameters here, unlike the optional demId of
        // getUserMainOrg.
        return ucFeignService.getUserBelongOrgMaster(userId, demId);
    }

    @GetMapping("/getServiceInitSqlResource")
    @Operation(summary = "获取用户中心的组织初始化sql信息", description = "获取用户中心的组织初始化sql信息")
    public TenantSqlResource getServiceInitSqlResource(@RequestParam String dbType) throws IOException {
        // Resolves the DDL and DML scripts for the requested database type, and an IOException
        // while reading them propagates to the caller.
        TenantSqlResource tenantSqlResource = SqlResourceUtil.getDdlDmlResources(dbType);
        // Stamps a fixed service name on the bundle before returning it, so a caller collecting
        // bundles from several services can tell whose scripts these are.
        tenantSqlResource.setServiceName("用户中心服务");
        return tenantSqlResource;
    }

    @PostMapping("/get/userList")
    @Operation(summary = "获取用户分页信息", description = "获取用户分页信息")
    public PageList<User> getUserList(@RequestBody QueryFilter<User> queryFilter) throws Exception {
        // This endpoint and the four that follow share one paged-query pattern: the QueryFilter
        // from the body goes to the matching manager's query, and its PageList is returned as-is
        // with no extra filtering here.
        return userManager.query(queryFilter);
    }

    @PostMapping("/get/roleList")
    @Operation(summary = "获取角色分页信息", description = "获取角色分页信息")
    public PageList<Role> getRoleList(@RequestBody QueryFilter<Role> queryFilter) throws Exception {
        return roleManager.query(queryFilter);
    }

    @PostMapping("/get/orgList")
    @Operation(summary = "获取组织分页信息", description = "获取组织分页信息")
    public PageList<Org> getOrgList(@RequestBody QueryFilter<Org> queryFilter) throws Exception {
        return orgManager.query(queryFilter);
    }

    @PostMapping("/get/postList")
    @Operation(summary = "获取岗位分页信息", description = "获取岗位分页信息")
    public PageList<OrgPost> getPostList(@RequestBody QueryFilter<OrgPost> queryFilter) throws Exception {
        return orgPostManager.query(queryFilter);
    }

    @PostMapping("/get/jobList")
    @Operation(summary = "获取职务分页信息", description = "获取职务分页信息")
    public PageList<OrgJob> getJobList(@RequestBody QueryFilter<OrgJob> queryFilter) throws Exception {
        // Goes through the concrete OrgJobManagerImpl field, while the other list endpoints use
        // the interface-typed managers.
        return orgJobManager.query(queryFilter);
    }

    @PostMapping("/user/createAuthenticationJwtToken")
    @Operation(summary = "获取用户信息", description = "获取用户信息")
    public AuthResponseEntity createAuthenticationJwtToken(@RequestBody LoginDTO loginDTO) throws Exception {
        // Passes the LoginDTO from the body to AuthService, which produces the whole response
        // entity; any exception it throws propagates out of this handler.
        return authService.createAuthenticationJwtToken(loginDTO);
    }

    @GetMapping("/loadUserByUsername/{account}")
    @Operation(summary = "获取用户对象", description = "获取用户对象")
    @Parameters({
        @Parameter(name = "account", description = "用户账号", required = true, in = ParameterIn.PATH)
    })
    public AuthUserDetailsImpl loadUserByUsername(@PathVariable String account) throws IOException {
        // The cast requires the configured UserDetailsService to return an AuthUserDetailsImpl,
        // and any other UserDetails implementation throws ClassCastException here.
        return (AuthUserDetailsImpl)userDetailsService.loadUserByUsername(account);
    }

    @PostMapping("/org/getChildOrgIds")
    @Operation(summary = "获取下级组织id", description = "获取下级组织id")
    public Set<String> getChildOrgIds(@RequestBody List<String> orgIds) throws Exception {
        // Takes a body list of parent org ids and returns a Set, so a child id reached from
        // several parents appears only once.
        return orgManager.getChildOrgIds(orgIds);
    }

}
