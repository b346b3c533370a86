/*
 * Spring Boot auto-configuration that wires one Feign proxy for UserFeignClient into the UC-backed
 * beans an application uses for its context, interface authorisation, forced logout, tenant SQL
 * resources, user queries and user-details lookup. The proxy and the AuthenticationContext are
 * injected into fields first, and each bean method then passes them to its constructor. The job,
 * org, position, role and user-group defaults take no arguments, and UcUserCache reaches
 * userDetailsService as a method parameter.
 */
package com.branovik.uc.feign.client.autoconfigure;

import com.branovik.base.auth.security.ForceOfflineService;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.base.core.context.AuthenticationContext;
import com.branovik.base.core.context.UcContext;
import com.branovik.uc.feign.client.context.FeignUcContextImpl;
import com.branovik.uc.feign.client.properties.UcFeignClientProperty;
import com.branovik.uc.feign.client.restful.UserFeignClient;
import com.branovik.uc.feign.client.security.FeignForceOfflineService;
import com.branovik.uc.feign.client.security.FeignInterfaceAuthService;
import com.branovik.uc.feign.client.service.JobRestService;
import com.branovik.uc.feign.client.service.OrgRestService;
import com.branovik.uc.feign.client.service.PositionRestService;
import com.branovik.uc.feign.client.service.RoleRestService;
import com.branovik.uc.feign.client.service.UserGroupRestService;
import com.branovik.uc.feign.client.service.UserRestService;
import com.branovik.uc.feign.client.service.impl.DefaultJobRestServiceImpl;
import com.branovik.uc.feign.client.service.impl.DefaultOrgRestServiceImpl;
import com.branovik.uc.feign.client.service.impl.DefaultPositionRestServiceImpl;
import com.branovik.uc.feign.client.service.impl.DefaultRoleRestServiceImpl;
import com.branovik.uc.feign.client.service.impl.DefaultUserGroupRestServiceImpl;
import com.branovik.uc.feign.client.service.impl.DefaultUserRestServiceImpl;
import com.branovik.uc.feign.client.tenant.UcTenantSqlResourceContext;
import com.branovik.uc.feign.client.userdetails.UcRestUserDetailsService;
import com.branovik.uc.feign.client.userdetails.UcUserCache;

import jakarta.annotation.Resource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.security.authentication.CachingUserDetailsService;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * The Import registers UcFeignClientProperty as a bean, and the clients list limits Feign scanning
 * to UserFeignClient, so only that interface gets a generated proxy here.
 */
@AutoConfiguration
@Import(value = {UcFeignClientProperty.class})
@EnableFeignClients(clients = {UserFeignClient.class})
public class UcFeignClientAutoConfigure {

    // This is field-injected, so every @Bean method below uses the same proxy instance.
    @Resource
    UserFeignClient userFeignClient;
    // An AuthenticationContext bean must come from elsewhere in the application, since field
    // injection with @Resource fails startup when no matching bean exists; only ucContext reads
    // it.
    @Resource
    AuthenticationContext authenticationContext;

    @Bean
    public UcContext ucContext() {
        // The context pairs remote UC calls with the local authentication context.
        return new FeignUcContextImpl(userFeignClient, authenticationContext);
    }

    // The interface-auth, force-offline and tenant SQL beans each take only the shared proxy, so
    // all three reach UC through the same Feign client.
    @Bean
    public InterfaceAuthService interfaceAuthService() {
        return new FeignInterfaceAuthService(userFeignClient);
    }

    @Bean
    public ForceOfflineService forceOfflineService() {
        return new FeignForceOfflineService(userFeignClient);
    }

    @Bean
    public UcTenantSqlResourceContext ucTenantSqlResourceContext() {
        return new UcTenantSqlResourceContext(userFeignClient);
    }

    // @ConditionalOnMissingBean lets an application supply its own bean of this type, which then
    // replaces the default. The beans above have no such condition and are always registered.
    @Bean
    @ConditionalOnMissingBean
    public UserRestService userRestService() {
        return new DefaultUserRestServiceImpl(userFeignClient);
    }

    // Unlike userRestService, this default and the four after it are built with no Feign client
    // argument.
    @Bean
    @ConditionalOnMissingBean
    public JobRestService jobService() {
        return new DefaultJobRestServiceImpl();
    }

    @Bean
    @ConditionalOnMissingBean
    public OrgRestService orgService() {
        return new DefaultOrgRestServiceImpl();
    }

    @Bean
    @ConditionalOnMissingBean
    public PositionRestService positionService() {
        return new DefaultPositionRestServiceImpl();
    }

    @Bean
    @ConditionalOnMissingBean
    public RoleRestService roleService() {
        return new DefaultRoleRestServiceImpl();
    }

    @Bean
    @ConditionalOnMissingBean
    public UserGroupRestService userGroupService() {
        return new DefaultUserGroupRestServiceImpl();
    }

    // Spring passes this same cache instance into userDetailsService through its parameter.
    @Bean
    public UcUserCache userCache() {
        return new UcUserCache();
    }

    // Lookups go through CachingUserDetailsService. A username already in UcUserCache is returned
    // without a remote call; a miss calls UC and stores the result in the cache.
    @Bean
    public UserDetailsService userDetailsService(UcUserCache userCache) {
        // The Feign-backed service is built here but not registered as a bean, so callers reach it
        // only through the caching wrapper.
        UcRestUserDetailsService ucUserDetailsService = new UcRestUserDetailsService(userFeignClient);
        CachingUserDetailsService cachingUserDetailsService = new CachingUserDetailsService(ucUserDetailsService);
        // Without this call the caching wrapper keeps its default no-op cache, and every lookup
        // would go to UC.
        cachingUserDetailsService.setUserCache(userCache);
        // The wrapper is exposed under the UserDetailsService type, so Spring Security picks it up
        // as the user lookup.
        return cachingUserDetailsService;
    }

}
