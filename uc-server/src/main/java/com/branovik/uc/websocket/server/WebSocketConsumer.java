/*
 * Listens on the event task queue and forwards each object message's payload to one WebSocket
 * connection. The body is converted to JSON, and the text of its params field is sent to the pool
 * key named by its systemCode field. Delivery therefore happens only when that value equals a
 * connected key such as sysA_t1. Messages of other types are only logged, and a JMSException while
 * reading the body is logged rather than rethrown.
 */
package com.branovik.uc.websocket.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.event.constants.EventConstants;

import jakarta.annotation.Resource;
import jakarta.jms.JMSException;

import org.apache.activemq.artemis.jms.client.ActiveMQObjectMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;

@Service
public class WebSocketConsumer {
    Logger logger = LoggerFactory.getLogger(WebSocketConsumer.class);

    @Resource
    WebSocketServer webSocketServer;

    @JmsListener(destination = EventConstants.EVENT_TASK_QUEUE_NAME, containerFactory = "queueContainerFactory")
    public void receiveQueue(Object message) throws Exception {
        if (message instanceof ActiveMQObjectMessage objectMessage) {
            try {
                Object body =  objectMessage.getObject();
                handlerJmsMessage(body);
                logger.info("接收到artemis.test.queue的消息：{}", body);
            } catch (JMSException e) {
                logger.error("转换异常：{}", e);
            }
        } else {
            logger.info("接收到artemis.test.queue的消息：{}", message);
        }
    }

    private void handlerJmsMessage(Object source) throws Exception {
        JsonNode node = JsonUtil.toJsonNode(source);
        JsonNode params = JsonUtil.getByPath(node,"params");
        webSocketServer.sendMessage(params.asText(),JsonUtil.getString(node,"systemCode"));
    }
}
