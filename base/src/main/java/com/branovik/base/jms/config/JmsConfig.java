/*
 * Defines two JMS listener container factories on the same connection factory: one for
 * point-to-point queues and one for publish-subscribe topics. Spring Boot's configurer sets up
 * each factory first. A bean post-processor then gives the Artemis connection factory its allow
 * list for ObjectMessage deserialization, read from the jms.deserialization-allow-list property.
 */
package com.branovik.base.jms.config;

import jakarta.jms.ConnectionFactory;

import org.apache.activemq.artemis.jms.client.ActiveMQConnectionFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.jms.DefaultJmsListenerContainerFactoryConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;
import org.springframework.jms.connection.CachingConnectionFactory;

/**
 * 消息监听容器：队列与主题各一个；ObjectMessage 反序列化只接受配置中的包
 */
@Configuration
public class JmsConfig {

    @Bean
    public DefaultJmsListenerContainerFactory queueContainerFactory(DefaultJmsListenerContainerFactoryConfigurer configurer,
                                                                    ConnectionFactory connectionFactory) {
        DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
        configurer.configure(factory, connectionFactory);
        // Listeners that name this factory consume from queues; the topic factory below differs
        // only in setting this flag to true.
        factory.setPubSubDomain(false);
        return factory;
    }

    @Bean
    public DefaultJmsListenerContainerFactory jmsListenerContainerTopic(DefaultJmsListenerContainerFactoryConfigurer configurer,
                                                                        ConnectionFactory connectionFactory) {
        DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
        configurer.configure(factory, connectionFactory);
        factory.setPubSubDomain(true);
        return factory;
    }

    /**
     * Static so Spring can register the post-processor early without first creating this
     * configuration class; the property must be set, or startup fails on the unresolved
     * placeholder.
     */
    @Bean
    public static BeanPostProcessor jmsDeserializationAllowList(@Value("${jms.deserialization-allow-list}") String allowList) {
        return new BeanPostProcessor() {
            @Override
            public Object postProcessAfterInitialization(Object bean, String beanName) {
                // A caching wrapper is unwrapped so that the Artemis factory inside it still gets
                // the list; the original bean is returned unchanged.
                Object target = bean instanceof CachingConnectionFactory caching ? caching.getTargetConnectionFactory() : bean;
                if (target instanceof ActiveMQConnectionFactory factory) {
                    factory.setDeserializationAllowList(allowList);
                }
                return bean;
            }
        };
    }
}
