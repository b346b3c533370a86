/*
 * Declares the user-center service's remote HTTP API as a Spring Cloud OpenFeign client. Callers
 * invoke plain methods, and Feign builds each request from the method's mapping annotations: path
 * variables, query parameters and a JSON body. The service name comes from
 * tenet.feign-client.uc.name and defaults to tenet-uc. An empty url property leaves the target to
 * be resolved by that name, and contextId keeps this client's bean apart from other clients of the
 * same service. The security adapters in this module call getInterfaceAuth and
 * getForceOfflineHours through it.
 */
package com.branovik.uc.feign.client.restful;

import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.core.context.UserIdentityGroup;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.context.impl.DefaultUserIdentity;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.tenant.model.TenantSqlResource;
import com.branovik.uc.feign.client.dto.BusSystemDTO;
import com.branovik.uc.feign.client.dto.DemensionDTO;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.dto.OrgDTO;
import com.branovik.uc.feign.client.dto.PostDTO;
import com.branovik.uc.feign.client.dto.RoleDTO;
import com.branovik.uc.feign.client.dto.UserDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户基础信息Feign服务
 */
@FeignClient(name = "${tenet.feign-client.uc.name:tenet-uc}", url = "${tenet.feign-client.uc.url:}", contextId = "tenet-uc")
public interface UserFeignClient {
    /**
     * Fetches a user as a UserDTO, with the account placed in the URL path.
     */
    @GetMapping(value = "/uc/feign/v1/getByAccount/{account}")
    UserDTO getByAccount(@PathVariable("account") String account);

    /**
     * Same lookup, keyed by user id instead of account.
     */
    @GetMapping(value = "/uc/feign/v1/getById/{id}")
    UserDTO getById(@PathVariable("id") String id);

    /**
     * 获取接口访问权限
     *
     * @param sysCode 系统标识编码
     * @return 接口权限列表
     */
    @GetMapping(value = "/uc/sysInterfaces/v1/sysInterfaces/{sysCode}")
     List<InterfaceAuth> getInterfaceAuth(@PathVariable("sysCode") String sysCode);

    /**
     * 获取应用系统
     */
    @PostMapping(value = "/uc/busSystems/v1/pageList")
    PageList<BusSystemDTO> getBusSystemPage(@RequestBody QueryFilter queryFilter);

    /**
     * 获取维度列表
     */
    @PostMapping(value = "/uc/orgDemensions/v1/query")
    PageList<DemensionDTO> getDemensionPage(@RequestBody QueryFilter queryFilter);

    /**
     * 获取当前登录人用户身份
     */
    @GetMapping(value = "/uc/feign/v1/getCurrentIdentitys")
    List<UserIdentityGroup> getCurrentIdentitys();

    /**
     * 获取用户所属组织
     */
    @GetMapping(value = "/uc/feign/v1/getUserOrgs")
    List<DefaultUserIdentity> getUserOrgs(@RequestParam String userId);

    /**
     * 获取用户所属主组织
     */
    @GetMapping(value = "/uc/feign/v1/getUserMainOrg")
    OrgDTO getUserMainOrg(@RequestParam String userId, @RequestParam String orgId);

    /**
     * 获取用户岗位
     */
    @GetMapping(value = "/uc/feign/v1/getUserPosts")
    List<DefaultUserIdentity> getUserPosts(@RequestParam String userId);

    /**
     * 获取用户角色
     */
    @GetMapping(value = "/uc/feign/v1/getUserRoles")
    List<DefaultUserIdentity> getUserRoles(@RequestParam String userId);

    /**
     * 获取用户职务
     */
    @GetMapping(value = "/uc/feign/v1/getUserJobs")
    List<DefaultUserIdentity> getUserJobs(@RequestParam String userId);

    /**
     * 通过编码获取用户身份
     */
    @PostMapping(value = "/uc/feign/v1/getIdentitysByCodes")
    List<DefaultUserIdentity> getIdentitysByCodes(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> codes);

    /**
     * 根据编码查询可用身份
     */
    @PostMapping(value = "/uc/feign/v1/extractIdentityByCodes")
    List<DefaultUserIdentity> extractIdentityByCodes(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> codes);

    /**
     * 根据id查询可用身份
     */
    @PostMapping(value = "/uc/feign/v1/extractIdentityByIds")
    List<DefaultUserIdentity> extractIdentityByIds(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> ids);

    /**
     * 查询所属直接上级
     */
    @GetMapping(value = "/uc/feign/v1/getUserBelongOrgMaster")
    List<DefaultUserIdentity> getUserBelongOrgMaster(@RequestParam String userId, @RequestParam String curGroupId);

    /**
     * 获取服务端初始化资源
     */
    @GetMapping(value = "/uc/feign/v1/getServiceInitSqlResource")
    TenantSqlResource getServiceInitSqlResource(@RequestParam String serviceName);

    /**
     * 验证应用系统
     */
    @GetMapping(value = "/uc/busSystems/v1/authBusSystem")
    BusSystemDTO authBusSystem(@RequestParam("appKey") String appKey,
                               @RequestParam("appSecret") String appSecret,
                               @RequestParam(value = "account", required = false) String account);

    @PostMapping(value = "/uc/feign/v1/get/userList")
    PageList<UserDTO> getUserList(QueryFilter<?> queryFilter);
    @PostMapping(value = "/uc/feign/v1/get/roleList")
    PageList<RoleDTO> getRoleList(QueryFilter<?> queryFilter);
    @PostMapping(value = "/uc/feign/v1/get/orgList")
    PageList<OrgDTO> getOrgList(QueryFilter<?> queryFilter);
    @PostMapping(value = "/uc/feign/v1/get/postList")
    PageList<PostDTO> getPostList(QueryFilter<?> queryFilter);

    /**
     * The login data is likewise sent as the body without an annotation, and the
     * AuthResponseEntity the service answers is returned.
     */
    @PostMapping(value = "/uc/feign/v1/user/createAuthenticationJwtToken")
    AuthResponseEntity createAuthenticationJwtToken(LoginDTO loginDTO);

    /**
     * The account list goes in the body and type fills the path segment. The result is the list of
     * strings the service returns.
     */
    @PostMapping(value = "/uc/feign/userUnites/v1/unites/account/{type}")
    List<String> getByUserAccounts(@RequestBody List<String> accounts, @PathVariable("type") String type);

    /**
     * Declares the concrete AuthUserDetailsImpl type, which Feign decodes the response into.
     */
    @GetMapping(value = "/uc/feign/v1/loadUserByUsername/{account}")
    AuthUserDetailsImpl loadUserByUsername(@PathVariable("account") String account);
    /**
     * Backs FeignForceOfflineService, which hands this Short back unchanged.
     */
    @GetMapping(value = "/uc/pwdStrategys/v1/getForceOfflineHours")
    Short getForceOfflineHours();

    /**
     * Requests a string for one user id under an /auth path, unlike every other method here, which
     * uses a /uc path.
     */
    @GetMapping(value = "/auth/v1/tokenKm/{userId}")
    String getTokenKm(@PathVariable String userId);
}
