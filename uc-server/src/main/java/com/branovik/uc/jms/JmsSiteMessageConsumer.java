/*
 * Listens on a JMS topic and turns text messages that carry a JSON object into user actions. Each
 * received message is logged, then must be a TextMessage whose body parses to an object with a
 * textual "type". A "register" type builds user JSON from the payload's account and name and saves
 * it through the UserManager. A "kickout" type goes to a method with an empty body. The bean is
 * created only when system.mode.demo resolves to 'true'.
 */
package com.branovik.uc.jms;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.params.user.UserPolymer;

import jakarta.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 对象功能:JMS站内消息消息消费者，用于处理接收的消息
 * </pre>
 */
@Service
@ConditionalOnExpression("'${system.mode.demo}'=='true'")
public class JmsSiteMessageConsumer {

    private static final Logger logger = LoggerFactory.getLogger(JmsSiteMessageConsumer.class);

    @Autowired
    UserManager userService;

    /**
     * The topic name falls back to eipTopic when jms.topic.name is not set.
     */
    @JmsListener(destination = "${jms.topic.name:eipTopic}", containerFactory = "jmsListenerContainerTopic")
    public void receiveQueue(Object model) {
        logger.debug("[JMS]: Topic message is :" + model.getClass().getName() + "---" + model);

        // 处理站内消息
        handlerSiteMessage(model);
    }

    /**
     * 处理站内消息
     * 
     * @param source
     */
    private void handlerSiteMessage(Object source) {
        // Messages that are not text messages are dropped without logging.
        if (BeanUtils.isEmpty(source) || !(source instanceof TextMessage))
            return;

        TextMessage textMsg = (TextMessage)source;
        try {
            String text = textMsg.getText();
        	JsonNode jsonNode = JsonUtil.toJsonNode(text);
        	if(BeanUtils.isEmpty(jsonNode) || !jsonNode.isObject()){
        		return ;
        	}
        	
        	//接收不同类型的消息进行处理
        	JsonNode typeObj = jsonNode.get("type");
        	if(BeanUtils.isEmpty(typeObj) || !typeObj.isTextual()){
        		return ;
        	}
        	
        	String type = typeObj.asText();
        	// Any other type value matches no case and the message is ignored.
        	switch(type) {
        		case "register" :
        			handlerRegister(jsonNode.get("message"));
        			break;
        		case "kickout" :
        			kickoutUser(jsonNode.get("message"));
        			break;
        	}
        	

        } catch (Exception e) {
            // Parse and save failures end here: only the exception message is logged, so the
            // listener returns normally.
            logger.error(e.getMessage());
        }
    }
    
    //踢人
    private void kickoutUser(JsonNode messageObj) {
    	//暂不处理
    }

  
    //处理注册消息
    private void handlerRegister(JsonNode messageObj) throws Exception {
    	if(BeanUtils.isEmpty(messageObj) || !messageObj.isObject()) return ;
    	
    	// If the account or name field is absent, get returns null and this line throws, which is
    	// then caught and logged upstream.
    	String account = messageObj.get("account").asText();
    	String name = messageObj.get("name").asText();
    	// The values are escaped first, so an input like a"b becomes a\"b and the JSON stays
    	// valid.
    	String json = String.format("{\"user\":{\"account\": \"%s\", \"fullname\":\"%s\", \"password\": \"beHappy\", \"createBy\":\"1\", \"createOrgId\":\"1\"}, \"roles\":[{\"code\":\"ptyh\", \"name\":\"普通用户\"}], \"adding\":true}", 
    			escapeJson(account),
    			escapeJson(name));
    	
    	UserPolymer userPolymer = JsonUtil.toBean(json, UserPolymer.class);
    	
    	userService.saveUser(userPolymer);
    }

    //转义JSON字符串中的特殊字符
    private static String escapeJson(String value) {
    	// quoteAsString escapes the characters but adds no surrounding quotes, because the format
    	// string supplies them.
    	return new String(JsonStringEncoder.getInstance().quoteAsString(value));
    }
}
