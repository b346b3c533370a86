/*
 * Spring component that sends Serializable objects to a named destination through JmsTemplate.
 */
package com.branovik.jms.producer;

import java.io.Serializable;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Component;

/**
 * 消息发送：可序列化的对象以 ObjectMessage 发到队列
 */
@Component
public class JmsProducer {
    private final JmsTemplate jmsTemplate;

    public JmsProducer(JmsTemplate jmsTemplate) {
        this.jmsTemplate = jmsTemplate;
    }

    public void sendToQueue(Serializable message, String destination) {
        // The template's message converter builds the message; with Spring's default converter a
        // Serializable becomes an ObjectMessage.
        jmsTemplate.convertAndSend(destination, message);
    }
}
