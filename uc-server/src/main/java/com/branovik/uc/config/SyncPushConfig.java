/*
 * Defines a RestTemplate and a thread pool named asyncExecutor, for pushing changes to sync
 * systems.
 */
package com.branovik.uc.config;

import java.util.concurrent.Executor;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.client.RestTemplate;

/**
 * 向同步系统推送变更用的 HTTP 客户端与线程池
 */
@Configuration
public class SyncPushConfig {

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        // Building through RestTemplateBuilder applies Spring Boot's configured customizers and
        // message converters.
        return builder.build();
    }

    @Bean("asyncExecutor")
    public Executor asyncExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // The executor's default queue is unbounded, so threads beyond these two are created only
        // once the queue is full.
        executor.setCorePoolSize(2);
        executor.setMaxPoolSize(8);
        executor.setThreadNamePrefix("uc-async-");
        return executor;
    }
}
