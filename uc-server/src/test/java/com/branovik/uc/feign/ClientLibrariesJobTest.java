/*
 * Starts the user-center application on a random port and, inside each test, a second non-web
 * Spring application that acts as its client. startClient builds that client from
 * ClientApplication plus every auto-configuration listed on the classpath under the feign.client
 * or sdk packages, and points both libraries at the service's port. The first test logs in through
 * UCAuthenticationUtil and checks the context, user-detail, REST-service and Feign beans against
 * the fixture from buildUser. It then checks that everything fails once the login is over. The
 * second test checks that the SDK obtains one bus-system token, reuses it on a second call and
 * clears its thread token, even after a failure. Each client context is closed by
 * try-with-resources.
 */
package com.branovik.uc.feign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.hutool.extra.spring.SpringUtil;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.properties.JwtConfigProperty;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.base.core.context.AuthenticationContext;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.context.TenantContext;
import com.branovik.base.core.context.UcContext;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.context.impl.DefaultUserIdentity;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.uc.UcApplication;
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
import com.branovik.uc.sdk.feign.UcFeignClient;
import com.branovik.uc.sdk.feign.properties.UcSdkProperty;
import com.branovik.uc.sdk.feign.service.UcSdkService;

import feign.FeignException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.boot.autoconfigure.http.HttpMessageConvertersAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.annotation.ImportCandidates;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.FeignAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * Starts the service on a free port and, in the same test, a client application with both libraries registered
 * through their auto-configuration imports files, which then calls the service.
 */
// its own context on a real port: the xxl-job executor of the shared one already holds the job names
@SpringBootTest(classes = UcApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "xxl.job.enabled=false")
class ClientLibrariesJobTest extends FeignTestSupport {
    /**
     * The random port Spring Boot chose for this test's server; both client URLs are built from
     * it.
     */
    @LocalServerPort
    int port;

    /** The smallest client application: Jackson, Feign, and the base context beans the libraries use. */
    @Configuration(proxyBeanMethods = false)
    @ImportAutoConfiguration({PropertyPlaceholderAutoConfiguration.class, ConfigurationPropertiesAutoConfiguration.class,
            JacksonAutoConfiguration.class, HttpMessageConvertersAutoConfiguration.class, FeignAutoConfiguration.class})
    @Import({BaseContext.class, JwtTokenHandler.class, JwtConfigProperty.class, AuthenticationContext.class, TenantContext.class, SpringUtil.class})
    static class ClientApplication {
    }

    /**
     * The returned context must be closed by the caller; both tests do this with
     * try-with-resources.
     */
    ConfigurableApplicationContext startClient(String sysCode, String secret) throws Exception {
        List<Class<?>> sources = new ArrayList<>(List.of(ClientApplication.class));
        // ImportCandidates.load reads every AutoConfiguration imports file on the class loader.
        // Only entries from the two client libraries are kept.
        for (String name : ImportCandidates.load(AutoConfiguration.class, getClass().getClassLoader())) {
            if (name.startsWith("com.branovik.uc.feign.client.") || name.startsWith("com.branovik.uc.sdk.")) {
                sources.add(Class.forName(name));
            }
        }
        // Together the two libraries must register exactly four auto-configurations. Adding or
        // removing a registration fails here before any call is made.
        assertThat(sources).hasSize(4);
        String url = "http://localhost:" + port;
        // No web server for the client. spring.config.name=uc-client keeps it from reading the
        // service's own application config files. The two URL properties aim the tenet Feign
        // client and the uc-asm client at the service, and the sdk properties carry the bus
        // system's code and secret.
        return new SpringApplicationBuilder(sources.toArray(Class[]::new)).web(WebApplicationType.NONE)
                .properties("spring.config.name=uc-client", "tenet.feign-client.uc.url=" + url,
                        "spring.cloud.openfeign.client.config.uc-asm.url=" + url, "uc.sdk.sys-code=" + sysCode, "uc.sdk.secret-key=" + secret)
                .run();
    }

    @Test
    void clientLibraryServicesAnswerFromTheService() throws Exception {
        // Creates the user, orgs, post, role and job fixtures whose fields the assertions compare
        // against.
        buildUser();
        // The argument is the system's secret, which is why the same "k" is passed to startClient.
        String sysCode = registerBusSystem("k");
        try (ConfigurableApplicationContext client = startClient(sysCode, "k")) {
            UserFeignClient feign = client.getBean(UserFeignClient.class);
            // Logs in with the fixture account and runs the assertions under that login.
            // Everything inside depends on the authentication it sets up.
            UCAuthenticationUtil.authenticationAndSupplier(new LoginDTO(account, PASSWORD), () -> {
                UcContext ucContext = client.getBean(UcContext.class);
                assertThat(ucContext.getCurrentOrgCode()).isEqualTo(orgCode);
                assertThat(ucContext.getCurrentOrgId()).isEqualTo(orgId);
                // The logged-in fixture user has five identity groups.
                assertThat(ucContext.getCurrentIdentitys()).hasSize(5);
                assertThat(client.getBean(UserDetailsService.class).loadUserByUsername(account).getUsername()).isEqualTo(account);
                assertThat(client.getBean(UserRestService.class).loadUserByUsername(account).isEnabled()).isTrue();
                assertThat(client.getBean(InterfaceAuthService.class).getInterfaceAuth("uc")).isNotNull();
                assertThat(client.getBean(UcTenantSqlResourceContext.class).getServiceInitSqlResource("mysql").getServiceName())
                        .isEqualTo("用户中心服务");
                assertThat(client.getBean(UserGroupRestService.class).getGroupIds(userId)).isEmpty();
                assertThat(List.of(OrgRestService.class, RoleRestService.class, PositionRestService.class, JobRestService.class))
                        .allSatisfy(service -> assertThat(client.getBean(service)).isNotNull());
                // filter builds a single EQUAL condition, so each list call should return only the
                // fixture row.
                assertThat(feign.getUserList(filter("account", account)).getRows()).extracting("id").containsExactly(userId);
                assertThat(feign.getOrgList(filter("code", childOrgCode)).getRows()).extracting("parentId").containsExactly(orgId);
                assertThat(feign.getJobList(filter("code", jobCode)).getRows()).extracting("name").containsExactly("职务" + jobCode);
                assertThat(feign.getUserPosts(account)).extracting(DefaultUserIdentity::getCode).containsExactly(postCode);
                // The org's DEM_ID_ is read straight from the table and passed as the second
                // argument.
                assertThat(feign.getUserBelongOrgMaster(userId, demId()))
                        .extracting(DefaultUserIdentity::getCode).containsExactly(orgCode);
                assertThat(feign.extractIdentityByIds(UserIdentityTypeEnums.JOB, List.of(jobId))).extracting(DefaultUserIdentity::getCode)
                        .containsExactly(account);
                assertThat(feign.getChildOrgIds(List.of(orgId))).containsExactlyInAnyOrder(orgId, childOrgId);
                // The fixture user has a dingtalk link whose id is "dt-" plus the account.
                assertThat(feign.getByUserAccounts(List.of(account), "dingtalk")).containsExactly("dt-" + account);
            });
            // the token and the authentication were the logged-in user's and are gone with the login
            assertThat(SecurityContextHolder.getContext().getAuthentication()).isNull();
            // Without the login's token, the service rejects the Feign call with 401.
            assertThatThrownBy(() -> feign.getUserOrgs(account)).isInstanceOf(FeignException.Unauthorized.class);
            // A wrong password is refused the same way, as an Unauthorized exception.
            assertThatThrownBy(() -> UCAuthenticationUtil.authentication(new LoginDTO(account, "wrong")))
                    .isInstanceOf(FeignException.Unauthorized.class);
        }
    }

    @Test
    void sdkGetsCachesAndSendsTheBusSystemToken() throws Exception {
        buildUser();
        String sysCode = registerBusSystem("k");
        try (ConfigurableApplicationContext client = startClient(sysCode, "k")) {
            UcSdkService sdk = client.getBean(UcSdkService.class);
            UcFeignClient ucFeignClient = client.getBean(UcFeignClient.class);
            List<String> tokens = new ArrayList<>();
            // Two executions, each recording the thread token that is visible while its supplier
            // runs.
            for (int call = 0; call < 2; call++) {
                assertThat(sdk.execute(account, () -> {
                    tokens.add(UcSdkService.getThreadToken());
                    return ucFeignClient.getByAccount(account);
                }).getId()).isEqualTo(userId);
            }
            // Both calls saw the same bearer token, so the second call reused the first one's
            // token.
            assertThat(tokens.get(0)).startsWith("Bearer ").isEqualTo(tokens.get(1));
            // Once execute returns, the calling thread holds no token.
            assertThat(UcSdkService.getThreadToken()).isNull();

            // A service built directly with a wrong secret cannot get a token, so execute fails
            // with a FeignException. The thread token is still null afterwards.
            UcSdkProperty wrongSecret = new UcSdkProperty();
            wrongSecret.setSysCode(sysCode);
            wrongSecret.setSecretKey("wrong");
            assertThatThrownBy(() -> new UcSdkService(wrongSecret).execute(account, () -> ucFeignClient.getByAccount(account)))
                    .isInstanceOf(FeignException.class);
            assertThat(UcSdkService.getThreadToken()).isNull();
        }
    }

    /**
     * Reads the fixture org's DEM_ID_ column, which the master-org lookup needs.
     */
    private String demId() {
        return jdbc.queryForObject("SELECT DEM_ID_ FROM uc_org WHERE ID_ = ?", String.class, orgId);
    }

    /**
     * Wraps a single property-equals-value condition in a fresh QueryFilter.
     */
    private static QueryFilter<Object> filter(String property, String value) {
        QueryFilter<Object> filter = QueryFilter.build();
        filter.addFilter(property, value, com.branovik.base.core.enums.entity.QueryOP.EQUAL);
        return filter;
    }
}
