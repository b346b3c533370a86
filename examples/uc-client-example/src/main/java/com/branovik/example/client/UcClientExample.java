package com.branovik.example.client;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.properties.JwtConfigProperty;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.base.core.context.AuthenticationContext;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.context.TenantContext;
import com.branovik.base.core.context.UcContext;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.feign.client.UCAuthenticationUtil;
import com.branovik.uc.feign.client.dto.LoginDTO;
import com.branovik.uc.feign.client.restful.UserFeignClient;
import com.branovik.uc.feign.client.service.JobRestService;
import com.branovik.uc.feign.client.service.OrgRestService;
import com.branovik.uc.feign.client.service.PositionRestService;
import com.branovik.uc.feign.client.service.RoleRestService;
import com.branovik.uc.feign.client.service.UserGroupRestService;
import com.branovik.uc.feign.client.service.UserRestService;
import com.branovik.uc.feign.client.tenant.UcTenantSqlResourceContext;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.annotation.Resource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * 用用户中心的 feign 客户端库调用运行中的用户中心：以一个账号登录后，打印各个服务从用户中心得到的回答
 */
@SpringBootApplication
@Import({BaseContext.class, JwtTokenHandler.class, JwtConfigProperty.class, AuthenticationContext.class, TenantContext.class})
public class UcClientExample implements CommandLineRunner {
    @Resource
    private UserFeignClient userFeignClient;
    @Resource
    private UserRestService userRestService;
    @Resource
    private UcContext ucContext;
    @Resource
    private UserDetailsService userDetailsService;
    @Resource
    private InterfaceAuthService interfaceAuthService;
    @Resource
    private UcTenantSqlResourceContext ucTenantSqlResourceContext;
    @Resource
    private UserGroupRestService userGroupService;
    @Resource
    private OrgRestService orgService;
    @Resource
    private RoleRestService roleService;
    @Resource
    private PositionRestService positionService;
    @Resource
    private JobRestService jobService;
    @Resource
    private ObjectMapper objectMapper;

    @Value("${example.account}")
    private String account;
    @Value("${example.password}")
    private String password;
    @Value("${example.sys-code}")
    private String sysCode;

    public static void main(String[] args) {
        SpringApplication.run(UcClientExample.class, args);
    }

    @Override
    public void run(String... args) {
        UCAuthenticationUtil.authenticationAndSupplier(new LoginDTO(account, password), () -> {
            print("UCAuthenticationUtil: logged in as", () -> account);
            print("UcContext: current org", () -> orgOf(ucContext));
            print("UcContext: current identities", ucContext::getCurrentIdentitys);
            print("UcRestUserDetailsService: loadUserByUsername", () -> userDetailsService.loadUserByUsername(account));
            print("UserRestService: loadUserByUsername", () -> userRestService.loadUserByUsername(account));
            print("UserRestService: getUserByAccount", () -> userRestService.getUserByAccount(account));
            print("UserFeignClient: users", () -> userFeignClient.getUserList(QueryFilter.build()).getRows());
            print("UserFeignClient: orgs", () -> userFeignClient.getOrgList(QueryFilter.build()).getRows());
            print("UserFeignClient: orgs of " + account, () -> userFeignClient.getUserOrgs(account));
            print("UserFeignClient: posts of " + account, () -> userFeignClient.getUserPosts(account));
            print("UserFeignClient: jobs of " + account, () -> userFeignClient.getUserJobs(account));
            print("UserFeignClient: roles of " + account, () -> userFeignClient.getUserRoles(account));
            print("FeignInterfaceAuthService: interfaces of system " + sysCode, () -> interfaceAuthService.getInterfaceAuth(sysCode));
            print("UcTenantSqlResourceContext: init sql for mysql", () -> sqlOf(ucTenantSqlResourceContext));
            print("UserGroupRestService: group ids", () -> userGroupService.getGroupIds(account));
            print("Org/Role/Position/JobRestService (no methods)", () -> new Object[] {orgService.getClass().getSimpleName(),
                    roleService.getClass().getSimpleName(), positionService.getClass().getSimpleName(), jobService.getClass().getSimpleName()});
        });
    }

    private static Map<String, String> orgOf(UcContext ucContext) {
        Map<String, String> org = new LinkedHashMap<>();
        org.put("id", ucContext.getCurrentOrgId());
        org.put("code", ucContext.getCurrentOrgCode());
        org.put("name", ucContext.getCurrentOrgName());
        return org;
    }

    private static Map<String, Object> sqlOf(UcTenantSqlResourceContext context) {
        var resource = context.getServiceInitSqlResource("mysql");
        Map<String, Object> sql = new LinkedHashMap<>();
        sql.put("serviceName", resource.getServiceName());
        sql.put("ddlLength", resource.getDdl().length());
        sql.put("dmlLength", resource.getDml().length());
        return sql;
    }

    private void print(String title, Callable<Object> answer) {
        try {
            System.out.println(title + ": " + objectMapper.writeValueAsString(answer.call()));
        } catch (Exception e) {
            System.out.println(title + ": failed: " + e.getMessage());
        }
    }
}
