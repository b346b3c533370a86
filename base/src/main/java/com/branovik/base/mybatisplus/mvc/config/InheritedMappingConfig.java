/*
 * Replaces Spring MVC's request mapping handler mapping with one that drops an inherited handler
 * method's mapping when a subclass declares a differently named method with the same URL patterns
 * and HTTP methods. Without that, both mappings would register and Spring would stop at startup
 * with an ambiguous mapping. An example is BaseController's POST /query against a subclass method
 * also mapped to POST /query.
 */
package com.branovik.base.mybatisplus.mvc.config;

import java.lang.reflect.Method;

import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 控制器基类提供的接口（如 POST /query）让位于子类自己声明的同一路径
 */
@Configuration
public class InheritedMappingConfig {

    @Bean
    public WebMvcRegistrations inheritedMappingRegistrations() {
        return new WebMvcRegistrations() {
            @Override
            public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
                return new RequestMappingHandlerMapping() {
                    @Override
                    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
                        RequestMappingInfo info = super.getMappingForMethod(method, handlerType);
                        // Methods declared on the controller class itself always keep their
                        // mapping.
                        if (info == null || method.getDeclaringClass() == handlerType) {
                            return info;
                        }
                        // Walks from the controller up to, but not including, the class that
                        // declares the inherited method, so only subclasses can hide it.
                        for (Class<?> type = handlerType; type != method.getDeclaringClass() && type != null; type = type.getSuperclass()) {
                            for (Method own : type.getDeclaredMethods()) {
                                // Bridge methods, and methods with the same name as the inherited
                                // one, are passed over.
                                if (own.isBridge() || own.getName().equals(method.getName())) {
                                    continue;
                                }
                                RequestMappingInfo ownInfo = super.getMappingForMethod(own, handlerType);
                                if (ownInfo != null && ownInfo.getPatternValues().equals(info.getPatternValues())
                                        && ownInfo.getMethodsCondition().equals(info.getMethodsCondition())) {
                                    return null;
                                }
                            }
                        }
                        return info;
                    }
                };
            }
        };
    }
}
