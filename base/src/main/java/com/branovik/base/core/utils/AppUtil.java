/*
 * Keeps the Spring context in a static field so code outside the container can fetch beans by
 * type.
 */
package com.branovik.base.core.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 在非容器管理的代码中取得 Spring 容器中的对象
 */
@Component
public class AppUtil implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        AppUtil.context = applicationContext;
    }

    /**
     * Works only after Spring has called setApplicationContext; before that the static field is
     * null.
     */
    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
