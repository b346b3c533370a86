/*
 * Runs its own Spring context with demo mode on and the xxl.job switch off. It publishes a kickout
 * message and then a register message on the eipTopic JMS topic. It then polls /auth until the new
 * account can log in, and checks the stored full name and the name of the role with code ptyh.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import jakarta.jms.ConnectionFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.context.TestPropertySource;

/**
 * In demo mode a "register" message on the JMS topic creates the user; the test runs its own context.
 */
@TestPropertySource(properties = {"system.mode.demo=true", "xxl.job.enabled=false"})
class DemoRegisterJobTest extends ApiTestSupport {
    @Autowired
    ConnectionFactory connectionFactory;

    @Test
    void aRegisterMessageCreatesAUserWithTheCommonRole() throws Exception {
        JmsTemplate topic = new JmsTemplate(connectionFactory);
        // Pub-sub mode makes the template send to a topic rather than a queue.
        topic.setPubSubDomain(true);
        String account = unique("demo");
        // The kickout names an account that does not exist yet; the register message that follows
        // must still create it.
        topic.convertAndSend("eipTopic", "{\"type\":\"kickout\",\"message\":{\"account\":\"" + account + "\"}}");
        // The name contains an escaped double quote, and the check below expects the quote kept in
        // the stored full name.
        topic.convertAndSend("eipTopic", "{\"type\":\"register\",\"message\":{\"account\":\"" + account + "\",\"name\":\"演示\\\"用户\"}}");

        int status = 0;
        // Up to 40 tries, 250 ms apart (about 10 seconds), stopping at the first 200.
        for (int i = 0; i < 40 && status != 200; i++) {
            Thread.sleep(250);
            status = mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"account\":\"" + account + "\",\"password\":\"beHappy\"}")).andReturn().getResponse().getStatus();
        }
        assertThat(status).isEqualTo(200);
        assertThat(rows("/uc/users/v1/", "account", account).get(0).get("fullname").asText()).isEqualTo("演示\"用户");
        assertThat(call(POST, "/uc/roles/v1/query", "{\"querys\":[{\"property\":\"code\",\"value\":\"ptyh\"}]}").get("rows")
                .get(0).get("name").asText()).isEqualTo("普通用户");
    }
}
