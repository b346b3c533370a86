/*
 * Declarative HTTP client for the user-center service. Spring Cloud OpenFeign builds an
 * implementation at runtime that turns each method call into a GET or POST on the mapped path and
 * decodes the JSON reply into the return type. Path variables, query parameters and request bodies
 * come from the annotated arguments. A parameter with no annotation, such as the QueryFilter or
 * LoginDTO further down, is sent as the request body. Calls share no state and may be made in any
 * order.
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
import com.branovik.uc.feign.client.dto.HolidayTimeDTO;
import com.branovik.uc.feign.client.dto.JobDTO;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.dto.OrgDTO;
import com.branovik.uc.feign.client.dto.PostDTO;
import com.branovik.uc.feign.client.dto.RoleDTO;
import com.branovik.uc.feign.client.dto.UserDTO;

import java.util.List;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Service name and base URL come from properties, defaulting to tenet-uc and an empty URL. With an
 * empty URL Feign locates the service by name instead of a fixed address. contextId keeps this
 * client's Feign configuration separate from other clients that use the same service name.
 */
@FeignClient(name= "${tenet.feign-client.uc.name:tenet-uc}", url = "${tenet.feign-client.uc.url:}", contextId = "tenet-uc")
public interface UserFeignClient {

  /**
   * The account is substituted into the URL path, so its value becomes part of the request line
   * rather than a query parameter.
   */
  @GetMapping("/uc/feign/v1/getByAccount/{account}")
  public UserDTO getByAccount(@PathVariable("account") String account);

  @GetMapping("/uc/feign/v1/getById/{id}")
  public UserDTO getById(@PathVariable("id") String id);

  /**
   * 获取系统的接口权限列表。
   * @param sysCode 系统编码
   * @return 接口权限列表
   */
  @GetMapping("/uc/sysInterfaces/v1/sysInterfaces/{sysCode}")
  public List<InterfaceAuth> getInterfaceAuth(@PathVariable("sysCode") String sysCode);

  /**
   * The QueryFilter is posted as a JSON body, and the reply is one page of business systems
   * wrapped in PageList.
   */
  @PostMapping("/uc/busSystems/v1/pageList")
  public PageList<BusSystemDTO> getBusSystemPage(@RequestBody QueryFilter queryFilter);

  /**
   * Same request shape as getBusSystemPage, but against the dimension query endpoint.
   */
  @PostMapping("/uc/orgDemensions/v1/query")
  public PageList<DemensionDTO> getDemensionPage(@RequestBody QueryFilter queryFilter);

  /**
   * The query key userId is taken from the Java parameter name, so renaming the parameter changes
   * the request the server receives.
   */
  @GetMapping("/uc/feign/v1/getUserIdentityList")
  public List<UserIdentityGroup> getUserIdentityList(@RequestParam String userId);

  /**
   * Sends no user key at all, unlike getUserIdentityList, which names the user explicitly.
   */
  @GetMapping("/uc/feign/v1/getCurrentIdentitys")
  public List<UserIdentityGroup> getCurrentIdentitys();

  /**
   * This lookup and the three that follow (main org, posts, roles, jobs) are all keyed by the
   * account query parameter.
   */
  @GetMapping("/uc/feign/v1/getUserOrgs")
  public List<DefaultUserIdentity> getUserOrgs(@RequestParam String account);

  /**
   * Both account and demId are required query parameters, and the reply is a single organisation
   * rather than a list.
   */
  @GetMapping("/uc/feign/v1/getUserMainOrg")
  public OrgDTO getUserMainOrg(@RequestParam String account, @RequestParam String demId);

  @GetMapping("/uc/feign/v1/getUserPosts")
  public List<DefaultUserIdentity> getUserPosts(@RequestParam String account);

  @GetMapping("/uc/feign/v1/getUserRoles")
  public List<DefaultUserIdentity> getUserRoles(@RequestParam String account);

  @GetMapping("/uc/feign/v1/getUserJobs")
  public List<DefaultUserIdentity> getUserJobs(@RequestParam String account);

  /**
   * The identity type goes in the query string and the codes go in the body as a JSON array, so
   * one call can resolve many codes.
   */
  @PostMapping("/uc/feign/v1/getIdentitysByCodes")
  public List<DefaultUserIdentity> getIdentitysByCodes(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> codes);

  /**
   * Same request shape as getIdentitysByCodes, but posted to the extract endpoint.
   */
  @PostMapping("/uc/feign/v1/extractIdentityByCodes")
  public List<DefaultUserIdentity> extractIdentityByCodes(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> codes);
  /**
   * Identical to extractIdentityByCodes except that the body list holds ids instead of codes.
   */
  @PostMapping("/uc/feign/v1/extractIdentityByIds")
  public List<DefaultUserIdentity> extractIdentityByIds(@RequestParam UserIdentityTypeEnums type, @RequestBody List<String> ids);

  /**
   * Both userId and demId are required query parameters, and each takes its key from the Java
   * parameter name, as above.
   */
  @GetMapping("/uc/feign/v1/getUserBelongOrgMaster")
  List<DefaultUserIdentity> getUserBelongOrgMaster(@RequestParam String userId, @RequestParam String demId);

  /**
   * dbType is the only input and is sent as a query parameter. The reply carries the tenant SQL
   * resource for that database type.
   */
  @GetMapping("/uc/feign/v1/getServiceInitSqlResource")
  public TenantSqlResource getServiceInitSqlResource(@RequestParam String dbType);

  /**
   * appKey and appSecret are required query parameters, while account is declared optional and may
   * be passed as null.
   */
  @GetMapping("/uc/busSystems/v1/authBusSystem")
  public BusSystemDTO authBusSystem(@RequestParam("appKey") String appKey, @RequestParam("appSecret") String appSecret, @RequestParam(value = "account",required = false) String account);

  /**
   * 获取用户列表
   * @return 用户列表
   */
  @PostMapping(value = "/uc/feign/v1/get/userList")
  PageList<UserDTO> getUserList(QueryFilter<?> queryFilter);

  /**
   * 获取角色列表
   * @return 角色列表
   */
  @PostMapping(value = "/uc/feign/v1/get/roleList")
  PageList<RoleDTO> getRoleList(QueryFilter<?> queryFilter);

  /**
   * 获取组织列表
   * @return 组织列表
   */
  @PostMapping(value = "/uc/feign/v1/get/orgList")
  PageList<OrgDTO> getOrgList(QueryFilter<?> queryFilter);

  /**
   * 获取岗位列表
   * @return 岗位列表
   */
  @PostMapping(value = "/uc/feign/v1/get/postList")
  PageList<PostDTO> getPostList(QueryFilter<?> queryFilter);

  /**
   * 获取职务列表
   * @return 职务列表
   */
  @PostMapping(value = "/uc/feign/v1/get/jobList")
  PageList<JobDTO> getJobList(QueryFilter<?> queryFilter);

  /**
   * 获取用户token
   * @return token
   */
  @PostMapping(value = "/uc/feign/v1/user/createAuthenticationJwtToken")
  AuthResponseEntity createAuthenticationJwtToken(LoginDTO loginDTO);

  // 关联账号获取UC那边的账号
  @PostMapping("/uc/feign/userUnites/v1/unites/account/{type}")
  List<String> getByUserAccounts(@RequestBody List<String> accounts, @PathVariable("type") String type);

  /**
   * 根据账号加载用户信息
   * @return 用户信息
   */
  @GetMapping(value = "/uc/feign/v1/loadUserByUsername/{account}")
  AuthUserDetailsImpl loadUserByUsername(@PathVariable("account") String account);

  /**
   * 强制下线时长
   */
  @GetMapping(value = "/uc/pwdStrategys/v1/getForceOfflineHours")
  Short getForceOfflineHours();

  /**
   * 获取当前组织以及下属所有组织的ID。
   * @param orgIds 组织ID列表
   * @return 组织ID集合
   */
  @PostMapping(value = "/uc/feign/v1/org/getChildOrgIds")
  Set<String> getChildOrgIds(@RequestBody List<String> orgIds);

  /**
   * 通过code获取对应组织。
   * */
  @PostMapping(value = "/uc/orgs/v1/codes")
  List<OrgDTO> getOrgsByCodes(@RequestBody List<String> orgCodeList);

  /**
   * 获取有效的节假日数据
   *
   * */
  @GetMapping(value = "/uc/holiday/v1/validData")
  List<HolidayTimeDTO> getValidData();

}
