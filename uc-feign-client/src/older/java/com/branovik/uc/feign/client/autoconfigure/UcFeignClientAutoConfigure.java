/*
 * Spring Boot auto-configuration that wires the user-center Feign client into the base framework.
 * It enables UserFeignClient, injects that client and the AuthenticationContext, and passes them
 * to the beans it builds: the UcContext, the force-offline service, the tenant SQL resource
 * context, the default REST services and a cached Spring Security UserDetailsService. The first
 * three beans and the user cache are always created. The five REST services back off when the
 * application defines its own bean of that type.
 */
package com.branovik.uc.feign.client.autoconfigure;

import com.branovik.base.auth.security.ForceOfflineService;
import com.branovik.base.core.context.AuthenticationContext;
import com.branovik.base.core.context.UcContext;
import com.branovik.uc.feign.client.context.FeignUcContextImpl;
import com.branovik.uc.feign.client.properties.UcFeignClientProperty;
import com.branovik.uc.feign.client.restful.UserFeignClient;
import com.branovik.uc.feign.client.security.FeignForceOfflineService;
import com.branovik.uc.feign.client.service.JobRestService;
import com.branovik.uc.feign.client.service.PositionRestService;
import com.branovik.uc.feign.client.service.RoleRestService;
import com.branovik.uc.feign.client.service.UserGroupRestService;
import com.branovik.uc.feign.client.service.UserRestService;
import com.branovik.uc.feign.client.service.impl.DefaultJobRestServiceImpl;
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
 * UC Feign客户端自动配置类
 * 该类是Spring Boot的自动配置类，用于配置与UC Feign客户端相关的组件和属性
 */
@AutoConfiguration
// 导入配置属性类，以便在配置文件中使用这些属性
@Import({UcFeignClientProperty.class})
// 启用Feign客户端，指定客户端的类
@EnableFeignClients(clients = {
        UserFeignClient.class
})
public class UcFeignClientAutoConfigure {

    // Injected before any @Bean method of this class runs, so the factory methods below can read
    // the field directly; the client is the proxy set up through @EnableFeignClients.
    @Resource
    UserFeignClient userFeignClient;

    @Resource
    AuthenticationContext authenticationContext;


    /**
     * 配置UC上下文的Bean
     * 该Bean定义了使用Feign客户端实现的UC上下文
     *
     * @return UcContext 实现UC上下文的Feign客户端实例
     */
    @Bean
    public UcContext ucContext() {
        return new FeignUcContextImpl(this.userFeignClient, this.authenticationContext);
    }

    /**
     * 配置强制离线服务的Bean
     * 该Bean定义了使用Feign客户端实现的强制离线服务
     *
     * @return ForceOfflineService 实现强制离线服务的Feign客户端实例
     */
    @Bean
    public ForceOfflineService forceOfflineService() {
        return new FeignForceOfflineService(this.userFeignClient);
    }


    /**
     * 配置租户SQL资源上下文的Bean
     * 该Bean定义了使用UC Feign客户端的租户SQL资源上下文
     *
     * @return UcTenantSqlResourceContext 租户SQL资源上下文实例
     */
    @Bean
    public UcTenantSqlResourceContext ucTenantSqlResourceContext() {
        return new UcTenantSqlResourceContext(this.userFeignClient);
    }

    // 以下是几个具体的服务配置，可由用户自定义，没有提供就使用默认的
    @Bean
    @ConditionalOnMissingBean
    public UserRestService userRestService() {
        // @ConditionalOnMissingBean here matches on the method's return type, UserRestService, so
        // any bean of that type defined elsewhere replaces this default. UCAuthenticationUtil
        // looks up whichever UserRestService bean is present.
        return new DefaultUserRestServiceImpl(this.userFeignClient);
    }

    @Bean
    @ConditionalOnMissingBean
    public JobRestService jobService() {
        // Unlike the user service, the job, position, role and user group defaults are built
        // without the Feign client.
        return new DefaultJobRestServiceImpl();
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


    @Bean
    public UcUserCache userCache() {
        // Created unconditionally, so an application cannot replace it through
        // ConditionalOnMissingBean; Spring passes this bean to userDetailsService by type.
        return new UcUserCache();
    }

    //SpringSecurity用户明细服务
    @Bean
    public UserDetailsService userDetailsService(UcUserCache userCache) {

        UcRestUserDetailsService ucUserDetailsService = new UcRestUserDetailsService(userFeignClient);
        // CachingUserDetailsService first looks the username up in the cache and calls the
        // Feign-backed service only on a miss, then stores the result. A user who is already
        // cached is not fetched again, so changes in the user center are not seen until the cache
        // drops that entry.
        CachingUserDetailsService cachingUserDetailsService = new CachingUserDetailsService(ucUserDetailsService);
        cachingUserDetailsService.setUserCache(userCache);

        return cachingUserDetailsService;
    }

}
